/*
 * Stand-in for the graphics package sk.valmetor.jpaz2, written from this project's calls alone
 * (Swing and Java2D): only the members the project uses.
 */
package sk.valmetor.jpaz2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

/**
 * A pen in a pane's pixels, y downwards. Heading 0 points up, degrees turn clockwise.
 */
public class Turtle {

	private double x, y;
	private double direction = 0;
	private boolean penDown = true;
	private Color fillColor = Color.BLACK;
	private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	private double transparency = 0;
	private ImageShape shape;
	private int viewIndex = 0;
	Pane pane;

	public Turtle() {
		this(0, 0);
	}

	public Turtle(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double distanceTo(double x, double y) {
		return Math.hypot(x - this.x, y - this.y);
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Draws a line on its pane's layer when the pen is down.
	 */
	public void moveTo(double x, double y) {
		if (penDown && pane != null) {
			Graphics2D g = pane.getLayerGraphics();
			g.setColor(Color.BLACK);
			g.draw(new Line2D.Double(this.x, this.y, x, y));
		}
		setPosition(x, y);
	}

	public void penUp() {
		penDown = false;
	}

	public void penDown() {
		penDown = true;
	}

	public void turn(double degrees) {
		direction += degrees;
	}

	public void turnTowards(double x, double y) {
		direction = Math.toDegrees(Math.atan2(x - this.x, this.y - y));
	}

	public void center() {
		if (pane != null) {
			setPosition(pane.getWidth() / 2.0, pane.getHeight() / 2.0);
		}
	}

	public void setShape(ImageShape shape) {
		this.shape = shape;
	}

	public int getViewIndex() {
		return viewIndex;
	}

	public void setViewIndex(int viewIndex) {
		this.viewIndex = viewIndex;
	}

	/**
	 * Whether the point lies on the current view's image, drawn unrotated and centred on the
	 * turtle.
	 */
	public boolean containsInShape(double x, double y) {
		return shape != null && Math.abs(x - this.x) <= shape.getWidth() / 2.0
				&& Math.abs(y - this.y) <= shape.getHeight() / 2.0;
	}

	/**
	 * 0 is opaque, 1 invisible; it applies to the turtle, not to what it drew.
	 */
	public void setTransparency(double transparency) {
		this.transparency = transparency;
	}

	/**
	 * Draws the current view onto the pane's layer.
	 */
	public void stamp() {
		if (pane != null && shape != null) {
			drawView(pane.getLayerGraphics());
		}
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Writes the text on the layer at the turtle along its heading; the turtle stays.
	 */
	public void print(String text) {
		if (pane != null) {
			Graphics2D g = (Graphics2D) pane.getLayerGraphics().create();
			g.translate(x, y);
			g.rotate(Math.toRadians(direction - 90));
			g.setColor(Color.BLACK);
			g.setFont(font);
			g.drawString(text, 0, 0);
			g.dispose();
		}
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * A filled circle of the given radius at the turtle, on the layer.
	 */
	public void dot(double radius) {
		if (pane != null) {
			Graphics2D g = pane.getLayerGraphics();
			g.setColor(fillColor);
			g.fill(new Ellipse2D.Double(x - radius, y - radius, 2 * radius, 2 * radius));
		}
	}

	private void drawView(Graphics2D g) {
		BufferedImage view = shape.getView(viewIndex);
		g.drawImage(view, (int) Math.round(x - view.getWidth() / 2.0),
				(int) Math.round(y - view.getHeight() / 2.0), null);
	}

	/**
	 * The current view, or without an image shape a small arrowhead along the heading.
	 */
	void paint(Graphics2D g) {
		if (transparency >= 1) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1 - transparency)));
		if (shape != null) {
			drawView(g2);
		} else {
			g2.translate(x, y);
			g2.rotate(Math.toRadians(direction));
			Path2D.Double head = new Path2D.Double();
			head.moveTo(0, 0);
			head.lineTo(-4, 8);
			head.lineTo(4, 8);
			head.closePath();
			g2.setColor(Color.BLACK);
			g2.fill(head);
		}
		g2.dispose();
	}
}
