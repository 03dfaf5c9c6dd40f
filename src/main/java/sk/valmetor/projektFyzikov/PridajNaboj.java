/*
 * Provides a 100 by 48 image button that changes Plocha's charge for new particles; the flag
 * jeKladny, chosen at construction, picks the plus or minus image and the sign of the change. A
 * left-button release changes the charge by 1 and a right-button release by 10, and onCanClick
 * accepts clicks only inside the image shape.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * Tlačidlo, ktoré zvýši, resp. zníži náboj novovznikajúcich častíc.
 */
public class PridajNaboj extends Pane {
	private Turtle button;
	private Plocha plocha;
	private boolean jeKladny; // určuje, či sa jedná o tlačidlo na zvýšenie
								// náboja, alebo na zníženie.

	public PridajNaboj(Plocha fyzikalnaPlocha, boolean jeKladny) {
		super(100, 48);
		this.jeKladny = jeKladny;
		this.setBorderWidth(0);
		plocha = fyzikalnaPlocha;
		button = new Turtle();
		this.setTransparentBackground(false);

		if (jeKladny) {

			ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "PlusButton.png");
			ImageShape shape = imageBuilder.createShape();
			button.setShape(shape);

			add(button);
			button.center();
		} else {
			ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "MinusButton.png");
			ImageShape shape = imageBuilder.createShape();
			button.setShape(shape);

			add(button);
			button.center();
		}
	}

	/**
	 * Example: with charge 3, a right release on the minus button sets the charge to -7; the
	 * charge has no bounds.
	 */
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		if (detail.getButton() == 1) {

			if (jeKladny) {
				plocha.setNaboj(plocha.getNaboj() + 1);

			} else {
				plocha.setNaboj(plocha.getNaboj() - 1);

			}

		}
		if (detail.getButton() == 3) {

			if (jeKladny) {
				plocha.setNaboj(plocha.getNaboj() + 10);

			} else {
				plocha.setNaboj(plocha.getNaboj() - 10);

			}
		}
	}

	@Override
	protected boolean onCanClick(int x, int y) {
		// Clicks on the pane area outside the image are not accepted.
		return button.containsInShape(x, y);
	}

}
