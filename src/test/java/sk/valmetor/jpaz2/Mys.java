package sk.valmetor.jpaz2;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Test helper: hands mouse events to a pane the way the window does, so they reach the pane and
 * the child panes (buttons, panels) under the point.
 */
public class Mys {

	private static final JPanel ZDROJ = new JPanel();

	public static void posli(Pane pane, int id, int x, int y, int tlacidlo, int modifikatory) {
		pane.dispatchMouse(x, y, new MouseEvent(ZDROJ, id, 0, modifikatory, x, y, 1, false, tlacidlo));
	}

	/**
	 * Press, release and click, as one click of the given button.
	 */
	public static void klik(Pane pane, int x, int y, int tlacidlo, int modifikatory) {
		posli(pane, MouseEvent.MOUSE_PRESSED, x, y, tlacidlo, modifikatory);
		posli(pane, MouseEvent.MOUSE_RELEASED, x, y, tlacidlo, modifikatory);
		posli(pane, MouseEvent.MOUSE_CLICKED, x, y, tlacidlo, modifikatory);
	}

	public static boolean jeNaPloche(Pane pane, Turtle turtle) {
		return turtle.pane == pane;
	}
}
