/*
 * A toggle button for the divergence display: a two-view image turtle whose view index is the
 * on/off state, flipped on each left-button release. Switching it on asks the Plocha to compute
 * the divergence from its particles and then draw it, and switching it off calls the Plocha's
 * reset.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

//TLACIDLO PRE DIVERGENCIU E
public class DivEButton extends Pane {

	private Turtle button;

	private Plocha plocha;

	public DivEButton(Plocha fyzikalnaPlocha) {
		super(100, 48);
		setBorderWidth(0);

		plocha = fyzikalnaPlocha;
		button = new Turtle();
		setTransparentBackground(false);

		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "DivEButton.png");
		imageBuilder.setViewCount(2);
		ImageShape divEShape = imageBuilder.createShape();

		// The pane takes the image's size, replacing the 100 by 48 given to super.
		resize(divEShape.getWidth(), divEShape.getHeight());
		button.setShape(divEShape);
		add(button);
		button.center();
	}

	public void updateView(){
		if (button.getViewIndex() == 1) {
			button.setViewIndex(0);
		} else {
			button.setViewIndex(1);
		}
	}
	
	public boolean isDivEButtonOn(){
		if (button.getViewIndex() == 1)
			return true;
		else
			return false;
	}
	
	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		if (detail.getButton() == MouseEvent.BUTTON1) {
			updateView();
			
			if (isDivEButtonOn()){
				// The computation must come first, because vykresliDivE is given whatever
				// getDivergencia returns after it.
				plocha.vypocetDivE(plocha.getCastice());
				plocha.vykresliDivE(plocha.getDivergencia());
			}
			else
				plocha.reset();
		}
	}
	
	@Override
	protected boolean onCanClick(int x, int y) {
		return button.containsInShape(x, y);
	}

}
