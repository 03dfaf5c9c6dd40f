/*
 * Stand-in for the graphics package sk.valmetor.jpaz2, written from this project's calls alone
 * (Swing and Java2D): only the members the project uses.
 */
package sk.valmetor.jpaz2;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * A rectangle with a background, a transparent drawing layer, its turtles and child panes.
 */
public class Pane {

	private int width, height;
	private int x, y;
	private int borderWidth = 1;
	private boolean transparentBackground = false;
	private BufferedImage layer;
	private Graphics2D layerGraphics;
	private final ArrayList<Turtle> turtles = new ArrayList<Turtle>();
	private final ArrayList<Pane> panes = new ArrayList<Pane>();

	public Pane(int width, int height) {
		resize(width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Makes the drawing layer anew, so what was drawn is lost.
	 */
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		layer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		layerGraphics = layer.createGraphics();
	}

	/**
	 * Top-left corner within the parent pane.
	 */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setTransparentBackground(boolean transparentBackground) {
		this.transparentBackground = transparentBackground;
	}

	/**
	 * A turtle lives in one pane: it leaves its former pane, and is not added twice.
	 */
	public void add(Turtle turtle) {
		if (turtle.pane == this) {
			return;
		}
		if (turtle.pane != null) {
			turtle.pane.remove(turtle);
		}
		turtle.pane = this;
		turtles.add(turtle);
	}

	public void add(Pane pane) {
		panes.add(pane);
	}

	/**
	 * Does nothing for null or a turtle that is not in this pane.
	 */
	public void remove(Turtle turtle) {
		if (turtle != null && turtles.remove(turtle)) {
			turtle.pane = null;
		}
	}

	/**
	 * Erases the drawing layer; turtles and child panes stay.
	 */
	public void clear() {
		layerGraphics.setComposite(AlphaComposite.Clear);
		layerGraphics.fillRect(0, 0, width, height);
		layerGraphics.setComposite(AlphaComposite.SrcOver);
	}

	Graphics2D getLayerGraphics() {
		return layerGraphics;
	}

	protected void onMousePressed(int x, int y, MouseEvent detail) {
	}

	protected void onMouseReleased(int x, int y, MouseEvent detail) {
	}

	protected void onMouseClicked(int x, int y, MouseEvent detail) {
	}

	protected void onMouseDragged(int x, int y, MouseEvent detail) {
	}

	protected void onMouseMoved(int x, int y, MouseEvent detail) {
	}

	protected boolean onCanClick(int x, int y) {
		return true;
	}

	/**
	 * Hands the event to this pane, then to each child pane under the point, outermost first;
	 * only panes whose onCanClick accepts the point get it.
	 */
	void dispatchMouse(int x, int y, MouseEvent detail) {
		if (onCanClick(x, y)) {
			switch (detail.getID()) {
			case MouseEvent.MOUSE_PRESSED:
				onMousePressed(x, y, detail);
				break;
			case MouseEvent.MOUSE_RELEASED:
				onMouseReleased(x, y, detail);
				break;
			case MouseEvent.MOUSE_CLICKED:
				onMouseClicked(x, y, detail);
				break;
			case MouseEvent.MOUSE_DRAGGED:
				onMouseDragged(x, y, detail);
				break;
			case MouseEvent.MOUSE_MOVED:
				onMouseMoved(x, y, detail);
				break;
			default:
				break;
			}
		}
		for (Pane pane : new ArrayList<Pane>(panes)) {
			int px = x - pane.x;
			int py = y - pane.y;
			if (0 <= px && px < pane.width && 0 <= py && py < pane.height) {
				pane.dispatchMouse(px, py, detail);
			}
		}
	}

	/**
	 * Paints background, drawing layer, turtles in the order added, child panes and border, with
	 * the top-left corner at the origin of g.
	 */
	void paint(Graphics2D g) {
		if (!transparentBackground) {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, width, height);
		}
		g.drawImage(layer, 0, 0, null);
		for (Turtle turtle : turtles) {
			turtle.paint(g);
		}
		for (Pane pane : panes) {
			Graphics2D child = (Graphics2D) g.create(pane.x, pane.y, pane.width, pane.height);
			pane.paint(child);
			child.dispose();
		}
		if (borderWidth > 0) {
			g.setColor(Color.BLACK);
			g.setStroke(new BasicStroke(borderWidth));
			g.drawRect(borderWidth / 2, borderWidth / 2, width - borderWidth, height - borderWidth);
		}
	}
}
