/*
 * Stand-in for the graphics package sk.valmetor.jpaz2, written from this project's calls alone
 * (Swing and Java2D): only the members the project uses.
 */
package sk.valmetor.jpaz2;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * A window showing one pane at its size, repainted continually; closing it ends the program.
 */
public class JPAZWindow {

	private Pane pane;
	private Pane previousPane;
	private TransitionEffect effect;
	private long transitionStart;
	private int transitionLength;

	public JPAZWindow(Pane pane) {
		this.pane = pane;
		JComponent canvas = new JComponent() {
			{
				enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
			}

			@Override
			protected void paintComponent(Graphics g) {
				paintPanes((Graphics2D) g);
			}

			@Override
			protected void processMouseEvent(MouseEvent e) {
				dispatch(e);
			}

			@Override
			protected void processMouseMotionEvent(MouseEvent e) {
				dispatch(e);
			}
		};
		canvas.setPreferredSize(new Dimension(pane.getWidth(), pane.getHeight()));

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.add(canvas);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		new Timer(30, e -> canvas.repaint()).start();
	}

	/**
	 * Shows another pane, sliding it in over the given milliseconds; mouse events are ignored
	 * until the slide ends.
	 */
	public void rebindWithEffect(Pane pane, TransitionEffect effect, int milliseconds) {
		previousPane = this.pane;
		this.pane = pane;
		this.effect = effect;
		transitionStart = System.currentTimeMillis();
		transitionLength = milliseconds;
	}

	/**
	 * Share of the slide still to go: 1 at its start, 0 when it is over.
	 */
	private double remainingTransition() {
		if (previousPane == null || transitionLength <= 0) {
			return 0;
		}
		long elapsed = System.currentTimeMillis() - transitionStart;
		return Math.max(0, 1 - (double) elapsed / transitionLength);
	}

	private void paintPanes(Graphics2D g) {
		double remaining = remainingTransition();
		if (remaining > 0) {
			int offset = (int) (remaining * pane.getHeight());
			if (effect == TransitionEffect.MOVE_DOWN) {
				offset = -offset;
			}
			paintAt(g, previousPane, offset - Integer.signum(offset) * previousPane.getHeight());
			paintAt(g, pane, offset);
		} else {
			paintAt(g, pane, 0);
		}
	}

	private void paintAt(Graphics2D g, Pane shown, int y) {
		Graphics2D g2 = (Graphics2D) g.create(0, y, shown.getWidth(), shown.getHeight());
		shown.paint(g2);
		g2.dispose();
	}

	private void dispatch(MouseEvent e) {
		if (remainingTransition() == 0) {
			pane.dispatchMouse(e.getX(), e.getY(), e);
		}
	}
}
