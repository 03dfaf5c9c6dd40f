/*
 * A toggle button for the field intensity display: view index 1 means on, and each left-button
 * release flips it. When it is switched on, it reads the HardcoreButton's state at that moment to
 * choose between the hardcore and normal intensity computation, and passes the result to the
 * Plocha for drawing. When it is switched off, it calls the Plocha's reset.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

//TLACIDO PRE OVLADANIE INTENZITY
public class EButton extends Pane {
	
	private Turtle button;
	
	private Plocha plocha;
	
	private HardcoreButton hardcoreButton;

	public EButton(Plocha fyzikalnaPlocha, HardcoreButton hardcoreB) {
		super(100, 48);
		setBorderWidth(0);

		plocha = fyzikalnaPlocha;
		button = new Turtle();
		hardcoreButton = hardcoreB;
		setTransparentBackground(false);

		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "EButton.png");
		imageBuilder.setViewCount(2);
		ImageShape eShape = imageBuilder.createShape();

		resize(eShape.getWidth(), eShape.getHeight());
		button.setShape(eShape);
		add(button);
		button.center();
	}


	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		if (detail.getButton() == MouseEvent.BUTTON1) {
			updateView();
			
			if (isEButtonOn()){
				// The mode is read only here, on the click, so toggling the hardcore button
				// afterwards does not redraw the field.
				if (hardcoreButton.isHardcoreViewOn()){
					plocha.vykresliE(plocha.vypocetHardcoreE(plocha.getCastice()));
				} else { //not hardcore view
					plocha.vykresliE(plocha.vypocetNormalE(plocha.getCastice()));
				}
			}
			else
				plocha.reset();
		}
	}
	
	public void updateView() {
		if (button.getViewIndex() == 1) {
			button.setViewIndex(0);
		} else {
			button.setViewIndex(1);
		}
	}

	public boolean isEButtonOn() {
		if (button.getViewIndex() == 1)
			return true;
		else
			return false;
	}

	@Override
	protected boolean onCanClick(int x, int y) {
		return button.containsInShape(x, y);
	}
}
