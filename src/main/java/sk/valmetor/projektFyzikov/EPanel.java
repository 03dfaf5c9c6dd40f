/*
 * A pane that shows one line of text: the Plocha's step value, rounded to five decimals and
 * labelled as E in V/m, redrawn each time refresh is called.
 */
package sk.valmetor.projektFyzikov;

import java.awt.Font;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class EPanel  extends Pane{

	private Turtle pisac;
	
	private double velkost;
	
	private Plocha plocha;
	
	private int x,y;


	public EPanel(Plocha fyzikalnaPlocha) {
		super(200,50);
		setTransparentBackground(false);
		plocha=fyzikalnaPlocha;
	    pisac=new Turtle();
	    add(pisac);
	    pisac.setTransparency(1);
	    this.x =5 ;
	    this.y = getHeight()/2+5;
	    pisac.setPosition(x,y);
	    pisac.turn(90);
	    pisac.setFont(new Font("Lucida Sans", Font.BOLD, 16));
	}

	public void refresh(){
		clear();
		pisac.setPosition(x,y);
		// For example, 0.1234567 times 100000 gives 12345.67, which rounds to 12346, so 0.12346 is
		// shown.
		velkost =Math.round(plocha.getKrok()*100000.0)/100000.0;
		pisac.print("E = "+velkost+" V/m");
	}
	
}
