/*
 * Keeps one window and switches it between the intro screen and the plane with one-second slide
 * transitions; main must run first, because both switch methods do nothing while their target is
 * still null.
 */
package sk.valmetor.projektFyzikov;

import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.TransitionEffect;

/** Spustac aplikacie - prepina medzi uvodnou obrazovkou a plochou
 */
public class Spustac {
	
	private static JPAZWindow okno;
	private static Plocha plocha;
	private static IntroScreen intro;
	
	public static void spustiAplikaciu(){
		if(plocha!=null){
			okno.rebindWithEffect(plocha, TransitionEffect.MOVE_UP, 1000);
		}
	}
	public static void BackToMenu(){
		if(intro!=null){
			okno.rebindWithEffect(intro, TransitionEffect.MOVE_DOWN, 1000);
		}
	}

	/** Spusti program
	 * 
	 * @param args - argumenty
	 */
	public static void main(String[] args) {
		intro=new IntroScreen();
		okno=new JPAZWindow(intro);
		// The plane is created after the window opens on the intro screen, so spustiAplikaciu does
		// nothing until this line has run.
		plocha = new Plocha();
	}

}
