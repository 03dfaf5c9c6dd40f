/*
 * A single-image button that opens a file chooser on a mouse release. When the user approves a
 * file, the file goes to the Plocha's nacitaj and its name is printed; otherwise a message is
 * printed and nothing is loaded.
 */
package sk.valmetor.projektFyzikov;

import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

//TLACIDLO PRE NACITANIE USPORIADANIA CASTIC Z EXTERNEHO TXT SUBORU
public class LoadPositionButton extends Pane {

	private Turtle button;
	private Plocha plocha;

	public LoadPositionButton(Plocha fyzikalnaPlocha) {
		super(100, 48);
		setBorderWidth(0);
		plocha = fyzikalnaPlocha;
		button = new Turtle();
		setTransparentBackground(false);

		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "NacitajButton.png");
		ImageShape nacitajShape = imageBuilder.createShape();

		button.setShape(nacitajShape);
		add(button);
		button.center();
	}

	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		JFileChooser fc = new JFileChooser();
		// The dialog has no parent component and blocks until the user picks a file or cancels.
		int volba = fc.showOpenDialog(null);
		if (volba == JFileChooser.APPROVE_OPTION) {
			plocha.nacitaj(fc.getSelectedFile());
			System.out.println("Zvolen\u00fd s\u00fabor: " + fc.getSelectedFile().getName());
		} else {
			System.out.println("\u017diaden s\u00fabor nebol zvolen\u00fd");
		}
	}

	@Override
	protected boolean onCanClick(int x, int y) {
		return button.containsInShape(x, y);
	}

}
