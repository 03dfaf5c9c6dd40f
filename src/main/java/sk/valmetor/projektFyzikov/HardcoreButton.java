/*
 * A two-view toggle that only records a mode and does nothing else when clicked: view index 1
 * means the hardcore view is on. Other code, such as EButton, calls isHardcoreViewOn whenever it
 * needs the mode.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class HardcoreButton extends Pane{

	private Turtle button;
	
	public HardcoreButton() {
		super(100,48);
		setBorderWidth(0);
		
		button = new Turtle();
		setTransparentBackground(false);
		
		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "HardcoreButton.png");
		imageBuilder.setViewCount(2);
		ImageShape hardcoreShape = imageBuilder.createShape();
		
		resize(hardcoreShape.getWidth(), hardcoreShape.getHeight());
		button.setShape(hardcoreShape);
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
	
	public boolean isHardcoreViewOn(){
		if (button.getViewIndex() == 1)
			return true;
		else
			return false;
	}
	
	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
			// Any mouse button flips the state, since there is no BUTTON1 check as in EButton.
			updateView();
	}
	
	@Override
	protected boolean onCanClick(int x, int y) {
		return button.containsInShape(x, y);
	}
	
}
