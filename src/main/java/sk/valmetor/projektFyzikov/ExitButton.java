/*
 * A single-image button with no on/off state; a mouse release over its shape returns to the menu
 * through Spustac.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class ExitButton extends Pane {

	private Turtle button;

	public ExitButton() {
		super(100, 48);
		setBorderWidth(0);

		button = new Turtle();
		setTransparentBackground(false);

		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "ExitButton.png");
		ImageShape exitShape = imageBuilder.createShape();

		button.setShape(exitShape);
		add(button);
		button.center();
	}

	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		// There is no mouse-button check here, unlike the toggle buttons, so a right or middle
		// release also returns.
		Spustac.BackToMenu();
	}

	@Override
	protected boolean onCanClick(int x, int y) {
		return button.containsInShape(x, y);
	}
}
