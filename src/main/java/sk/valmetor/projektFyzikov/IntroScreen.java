/*
 * An 800 by 600 start screen: the intro image is stamped onto the pane once and its turtle
 * removed, which leaves only the drawn pixels. Two fixed 184 by 95 corner rectangles act as
 * buttons, the top left one starting the application and the bottom right one ending the process.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class IntroScreen extends Pane {

	public IntroScreen() {
		super(800, 600);
		setBorderWidth(0);
		Turtle introImage = new Turtle();
		introImage.setShape(new ImageShape("images","Intro.png"));
		add(introImage);
		introImage.center();
		introImage.stamp();
		this.remove(introImage);
	}
	
	private boolean jeNadStart(int x,int y){
		if (0<=x&&x<=184&&0<=y&&y<=95)
			return true;
		else
			return false;
	}
	private boolean jeNadExit(int x,int y){
		// The bounds come from the current pane size, e.g. x 616 to 800 and y 505 to 600 at 800 by
		// 600.
		if (getWidth()-184<=x&&x<=getWidth()&&getHeight()-95<=y&&y<=getHeight())
			return true;
		else
			return false;
	}

	@Override
	protected void onMouseClicked(int x, int y, MouseEvent detail) {
		if (detail.getButton() == MouseEvent.BUTTON1) { //Lave tlacidlo mysi - start
			if (jeNadStart(x, y)) {
				Spustac.spustiAplikaciu();
			}
			if (jeNadExit(x,y)){
				System.exit(0);
			}
		}
	}
	
	@Override
	protected boolean onCanClick(int x, int y) {
		if (super.onCanClick(x, y)||jeNadStart(x, y)||jeNadExit(x,y))
			return true;
		else
			return false;
	}
	
}
