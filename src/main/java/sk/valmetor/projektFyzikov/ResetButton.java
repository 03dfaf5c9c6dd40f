/*
 * Provides a 100 by 48 image button that calls Plocha.resetAll on a left-button release, accepting
 * clicks only inside its image shape.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class ResetButton extends Pane {
	private Turtle button;
	private Plocha plocha;

	public ResetButton(Plocha fyzikalnaPlocha) {
		super(100, 48);
		this.setBorderWidth(0);
		plocha = fyzikalnaPlocha;
		button = new Turtle();
		this.setTransparentBackground(false);

		ImageShape.Builder imageBuilder = new ImageShape.Builder("images",
				"ResetButton.png");
		ImageShape resetShape = imageBuilder.createShape();
		button.setShape(resetShape);

		add(button);
		button.center();
	}

	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {

		// Only the left button resets; releases of other mouse buttons are ignored.
		if (detail.getButton() == 1) {
			plocha.resetAll();
		}
	}

	@Override
	protected boolean onCanClick(int x, int y) {
		return button.containsInShape(x, y);
	}

}
