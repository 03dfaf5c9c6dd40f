/*
 * Stand-in for the graphics package sk.valmetor.jpaz2, written from this project's calls alone
 * (Swing and Java2D): only the members the project uses.
 */
package sk.valmetor.jpaz2;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * An image from the class path, cut into views of equal width side by side, view 0 leftmost.
 */
public class ImageShape {

	private final BufferedImage[] views;

	public ImageShape(String packageName, String fileName) {
		this(load(packageName, fileName), 1);
	}

	private ImageShape(BufferedImage image, int viewCount) {
		views = new BufferedImage[viewCount];
		int width = image.getWidth() / viewCount;
		for (int i = 0; i < viewCount; i++) {
			views[i] = image.getSubimage(i * width, 0, width, image.getHeight());
		}
	}

	private static BufferedImage load(String packageName, String fileName) {
		String name = packageName + "/" + fileName;
		URL url = ImageShape.class.getResource("/" + name);
		if (url == null) {
			throw new IllegalArgumentException("Image not found: " + name);
		}
		try {
			return ImageIO.read(url);
		} catch (IOException e) {
			throw new UncheckedIOException("Image not readable: " + name, e);
		}
	}

	/**
	 * One view's width.
	 */
	public int getWidth() {
		return views[0].getWidth();
	}

	public int getHeight() {
		return views[0].getHeight();
	}

	BufferedImage getView(int index) {
		return views[index];
	}

	public static class Builder {

		private final String packageName, fileName;
		private int viewCount = 1;

		public Builder(String packageName, String fileName) {
			this.packageName = packageName;
			this.fileName = fileName;
		}

		public void setViewCount(int viewCount) {
			this.viewCount = viewCount;
		}

		public ImageShape createShape() {
			return new ImageShape(load(packageName, fileName), viewCount);
		}
	}
}
