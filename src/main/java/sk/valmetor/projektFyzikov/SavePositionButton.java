package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class SavePositionButton extends Pane {
	
	private Turtle button;
	private Plocha plocha;

	/**
	 * Vytvori tlacidlo, ktorym je mozne ukladat doteraz vytvorene polohy
	 * 
	 * @param fyzikalnaPlocha plocha, ktorej polohy sa ukladaju
	 */
	public SavePositionButton(Plocha fyzikalnaPlocha) {
		super(100, 48);
		super.setBorderWidth(0);
		plocha = fyzikalnaPlocha;
		button = new Turtle();
		super.setTransparentBackground(false);
		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "UlozButton.png"); 
		ImageShape ulozShape = imageBuilder.createShape();
		button.setShape(ulozShape);
		this.add(button);
		button.center();
	}

	/**
	 * Otvori dialog na vyber suboru a ulozi don polohy z plochy.
	 */
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		JFileChooser fc = new JFileChooser();
		// A null parent centers the modal dialog on screen, and the call blocks until the user
		// closes it.
		int volba = fc.showSaveDialog(null);
		if (volba == JFileChooser.APPROVE_OPTION) {
			plocha.uloz(fc.getSelectedFile());
			System.out.println("Zvolený súbor: " + fc.getSelectedFile().getName());
		} else {
			System.out.println("Žiaden súbor nebol zvolený");
		}

	}

	@Override
	protected boolean onCanClick(int x, int y) {
		// Only clicks inside the button image's shape count, so the rest of the 100x48 pane does
		// not open the dialog.
		return button.containsInShape(x, y);
	}

}
