/*
 * A text pane for charge values, with two display modes sharing one writing turtle: the Plocha's
 * current charge multiple, or the charge of a particle set through setCastica. refreshPreCasticu
 * needs a particle to be set beforehand, since castica starts null.
 */
package sk.valmetor.projektFyzikov;

import java.awt.Font;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class NabojPanel extends Pane {

	private Turtle pisac;

	private Plocha plocha;

	private int x, y;
	
	private Castica castica;

	public NabojPanel(Plocha fyzikalnaPlocha) {
		super(200, 50);
		setTransparentBackground(false);
		plocha = fyzikalnaPlocha;
		pisac = new Turtle();
		add(pisac);
		pisac.setTransparency(1);
		this.x = 15;
		this.y = getHeight() / 2 + 5;
		pisac.setPosition(x, y);
		pisac.turn(90);
		pisac.setFont(new Font("Lucida Sans", Font.BOLD, 20));

		pisac.print("N\u00e1sobok q = " + plocha.getNaboj());
	}
	
	/**
	 * This form writes from x 5, uses the given font size and labels the value as charge; refresh
	 * still prints the multiple label.
	 */
	public NabojPanel(Plocha fyzikalnaPlocha,int velkostPisma) {
		super(200, 50);
		setTransparentBackground(false);
		plocha = fyzikalnaPlocha;
		pisac = new Turtle();
		add(pisac);
		pisac.setTransparency(1);
		this.x = 5;
		this.y = getHeight() / 2 + 5;
		pisac.setPosition(x, y);
		pisac.turn(90);
		pisac.setFont(new Font("Lucida Sans", Font.BOLD, velkostPisma));

		pisac.print("N\u00e1boj = " + plocha.getNaboj());
	}

	public void refresh() {
		clear();
		pisac.setPosition(x, y);
		pisac.print("N\u00e1sobok q = " + plocha.getNaboj());
	}
	
	public void refreshPreCasticu(){
		clear();
		pisac.print("N\u00e1boj = "+castica.getNaboj()+" C");
	}
	
	public void resetPreCasticu(){
		clear();
		// The 5 here leaves the field x unchanged, so a later refresh still starts at the
		// constructor's x.
		pisac.setPosition(5, y);
		pisac.print("N\u00e1boj = "+0+" C");
	}
	
	public Castica getCastica() {
		return castica;
	}
	
	public void setCastica(Castica castica) {
		this.castica = castica;
	}
}
