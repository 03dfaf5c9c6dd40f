package sk.valmetor.projektFyzikov;

import java.util.Scanner;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;

public class Castica extends Turtle {
	
	protected static double elementarnyNaboj=1.602e-6; //malicko zvacsene, ale funkcnie to
	protected double naboj=elementarnyNaboj;
	protected int x,y;
	
	/**
	 * q is a whole multiple of elementarnyNaboj; its sign picks the dot image: positive red, zero
	 * green, negative blue.
	 */
	public Castica(int x, int y, int q) {
		super(x, y);
		this.x=x; this.y=y;
		naboj=q*elementarnyNaboj;
		if (naboj>=0){
			ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "CervenyDot.png");
			ImageShape cervenyDot = imageBuilder.createShape();
			setShape(cervenyDot);
			// Zero also passes the >=0 test, so the red shape set above is replaced here by green.
			if (naboj==0){
				ImageShape.Builder imageBuilder2 = new ImageShape.Builder("images", "ZelenyDot.png");
				ImageShape zelenyDot = imageBuilder2.createShape();
				setShape(zelenyDot);
			}
		}else{
			ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "ModryDot.png");
			ImageShape modryDot = imageBuilder.createShape();
			setShape(modryDot);
		}
	}
	
	public double getNaboj() {
		return naboj;
	}
	
	public void setNaboj(double naboj) {
		this.naboj = naboj;
	}
	
	public boolean klikloSaNaMna(int x, int y) {
		if (distanceTo(x, y) < 6) { //vzdialenost, v ktorej sa klik este rata ako trafenie bodky
			return true;
		}
		return false;
	}
	
	public static Castica zoStringu(String popis){
		Scanner s=new Scanner(popis);
		s.useDelimiter(" ");
		int x=s.nextInt();
		int y=s.nextInt();
		// The stored charge is divided back into a multiple, e.g. "3.204e-6" gives q = 2; it is
		// rounded to the nearest whole multiple, since the quotient may come out as 9.999... for 10.
		int q=(int) Math.round(Double.parseDouble(s.next())/elementarnyNaboj);
		s.close();
		return new Castica(x, y, q);
	}
	
	public static double getElementarnyNaboj() {
		return elementarnyNaboj;
	}
	
	@Override
	public String toString() {
		// Same space-separated order x, y, charge that zoStringu reads back; the position is the
		// turtle's current one, in whole pixels, so a dragged particle is saved where it is.
		return (int) getX()+" "+(int) getY()+" "+naboj;
	}
	
}
