/*
 * Runs an interactive field simulator on an 800 by 600 pane: left clicks place charged particles
 * (Castica), left drags move them, right clicks delete them, and the side buttons switch two views
 * on and off. When the E view is on, vypocetNormalE or vypocetHardcoreE fills the node grid
 * mriezka, and vykresliE draws one arrow turtle per node and stores each arrow's magnitude in
 * kroky for the hover readout through krok. When the divergence view is on, vypocetDivE fills a
 * per-pixel array and vykresliDivE paints it. Every computation, the save and load methods and the
 * hover panel share the particle list castice, and several mouse handlers reorder that list in
 * place.
 */
package sk.valmetor.projektFyzikov;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * Plocha, ktorá vykresľuje elektrické pole častíc.
 */
public class Plocha extends Pane {
	/**
	 * Charge given to the next particle placed by a left click; the plus and minus buttons and
	 * Alt-click change it.
	 */
	private int naboj = 0;
	private ArrayList<Castica> castice = new ArrayList<Castica>();
	/**
	 * Particle picked by the last left press; it stays null while nothing is held and is cleared
	 * on left release.
	 */
	private Castica tahanaCastica = null;
	/**
	 * Field initializers run after super(800, 600) returns, so these read the pane size; if it
	 * reports 800 by 600 they give 16 columns and 12 rows of 50-point cells.
	 */
	private int sirkaPlochy = this.getWidth();
	private int vyskaPlochy = this.getHeight();
	private int pocetStlpcov = this.getWidth() / 50;
	private int pocetRiadkov = this.getHeight() / 50;
	private int sirkaMriezky = this.getWidth() / pocetStlpcov;
	private int vyskaMriezky = this.getHeight() / pocetRiadkov;
	/**
	 * Field magnitude under the arrow nearest the mouse, or 0 when no arrow is within 5 points.
	 */
	private double krok = 0;

	private HardcoreButton hardcoreButton = new HardcoreButton();
	private EButton eButton = new EButton(this, hardcoreButton);
	private DivEButton divEButton = new DivEButton(this);
	private ResetButton resetButton = new ResetButton(this);
	private PridajNaboj nabojButtonPlus = new PridajNaboj(this, true);
	private PridajNaboj nabojButtonMinus = new PridajNaboj(this, false);
	private NabojPanel nabojPanel = new NabojPanel(this);
	private NabojPanel nabojPanel2 = new NabojPanel(this, 16);
	private EPanel ePanel = new EPanel(this);

	private ExitButton exitButton = new ExitButton();

	private SavePositionButton ulozButton = new SavePositionButton(this);
	private LoadPositionButton nacitajButton = new LoadPositionButton(this);
	/**
	 * Field components per grid node as [row][column][0 for x, 1 for y]; row 0 and column 0 are
	 * never written because the loops start at 1.
	 */
	private double[][][] mriezka = new double[pocetRiadkov][pocetStlpcov][2];

	/**
	 * Divergence per pixel, indexed [y][x] and rewritten in full by vypocetDivE.
	 */
	private double[][] divergencia = new double[vyskaPlochy][sirkaPlochy];
	/**
	 * Scale factor applied to every charge contribution in both the E sums and the divergence sum.
	 */
	private static final double jednaLomeneStyriPiEpsilonNula = 3.595021046921538E10;
	/**
	 * One arrow per interior node, (16 - 1) * (12 - 1) = 165 at the default size; entries stay
	 * null until vykresliE first fills them.
	 */
	private Turtle[] sipky = new Turtle[(pocetStlpcov - 1) * (pocetRiadkov - 1)];
	private double[] kroky = new double[(pocetStlpcov - 1) * (pocetRiadkov - 1)];// pole
																					// dĺžok
																					// vektorov
																					// prislúchajúcich
																					// každej
																					// šípke

	
	public Plocha() {
		super(800, 600);

		add(divEButton);
		add(eButton);
		add(resetButton);
		add(hardcoreButton);
		add(nabojButtonPlus);
		add(nabojButtonMinus);
		add(nabojPanel);
		add(nabojPanel2);
		add(ePanel);
		add(exitButton);
		add(ulozButton);
		add(nacitajButton);

		// These positions must match the rectangles in the jeNad... hit tests below, which
		// hard-code the same offsets and 48-point heights.
		divEButton.setPosition(getWidth() - 100, 150);
		resetButton.setPosition(getWidth() - 100, 250);
		eButton.setPosition(getWidth() - 100, 0);
		hardcoreButton.setPosition(getWidth() - 100, 200);

		nabojButtonPlus.setPosition(getWidth() - 100, 50);
		nabojButtonMinus.setPosition(getWidth() - 100, 100);

		exitButton.setPosition(getWidth() - 100, getHeight() - 48);
		nabojPanel.setPosition(getWidth() / 2 - nabojPanel.getWidth() / 2, 0);

		ePanel.setPosition(0, 50);

		ulozButton.setPosition(getWidth() - 100, 300);
		nacitajButton.setPosition(getWidth() - 100, 350);

	}

	/**
	 * Hit tests include both edges; the right-column buttons are 100 wide and 48 tall, stacked
	 * every 50 points from y = 0.
	 */
	private boolean jeNadDivE(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 150 <= y && y <= 198) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadE(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 0 <= y && y <= 48) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadPlusButton(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 50 <= y && y <= 98) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadMinusButton(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 100 <= y && y <= 148) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadReset(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 250 <= y && y <= 298) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadHardcoreButton(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 200 <= y && y <= 248) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Assumes the centered charge panel reaches 100 points to either side of the middle.
	 */
	private boolean jeNadNabojPanel(int x, int y) {
		if (getWidth() / 2 - 100 <= x && x <= getWidth() / 2 + 100 && 0 <= y && y <= 50) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Preverí, či je myš nad druhým panelom s nábojom (v ľavom hornom rohu).
	 * 
	 * @param x
	 * @param y
	 * @return pravda, ak je myš nad týmto panelom
	 */
	private boolean jeNadNabojPanel2(int x, int y) {
		if (0 <= x && x <= 200 && 0 <= y && y <= 50) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadEPanel(int x, int y) {
		if (0 <= x && x <= 200 && 50 <= y && y <= 100) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadExitButton(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && getHeight() - 48 <= y && y <= getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadUlozButton(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 300 <= y && y <= 348) {
			return true;
		} else {
			return false;
		}
	}

	private boolean jeNadNacitajButton(int x, int y) {
		if (getWidth() - 100 <= x && x <= getWidth() && 350 <= y && y <= 398) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Metóda, ktorá vráti, či bod neleží nad žiadnym tlačidlom ani panelom.
	 * 
	 * @param x
	 * @param y
	 * @return pravda, ak bod nie je nad žiadnym tlačidlom ani panelom.
	 */
	public boolean MimoTlacidla(int x, int y) {
		// Example with the pane 800 wide: a click at (750, 160) lies inside the divE box 700..800
		// by 150..198, so the result is false and no particle is placed there.
		if (jeNadE(x, y) || jeNadDivE(x, y) || jeNadReset(x, y) || jeNadHardcoreButton(x, y) || jeNadPlusButton(x, y)
				|| jeNadMinusButton(x, y) || jeNadNabojPanel(x, y) || jeNadNabojPanel2(x, y) || jeNadEPanel(x, y)
				|| jeNadExitButton(x, y) || jeNadNacitajButton(x, y) || jeNadUlozButton(x, y)) {
			return false;
		}
		return true;
	}

	/**
	 * The arguments are overwritten with the fields, so whatever is passed is ignored; reset
	 * compares the four returned strings.
	 */
	public String zapnuteTlacidla(DivEButton div, EButton E) {
		div = divEButton;
		E = eButton;

		if (div.isDivEButtonOn() && E.isEButtonOn()) {
			return "Obe su on";
		} else {
			if (div.isDivEButtonOn() && !E.isEButtonOn()) {
				return "divE je on";
			} else {
				if (!div.isDivEButtonOn() && E.isEButtonOn()) {
					return "E je on";
				} else {
					return "Obe su off";
				}
			}
		}
	}

	/**
	 * Metóda pre vyvolanie jednej častice.
	 * 
	 * @param x
	 * @param y
	 * 
	 */
	public void bod(int x, int y, int naboj) {
		// The particle is added to the pane for drawing and kept in castice for the field
		// computations.
		Castica Gerlach = new Castica(x, y, naboj);
		add(Gerlach);
		castice.add(Gerlach);
	}

	/**
	 * Writes one line per particle using its toString, in the current list order, which the sorts
	 * in the mouse handlers may have changed; if the file cannot be opened, only a message goes to
	 * standard error.
	 */
	public void uloz(File subor) {
		PrintWriter pw = null;

		try {
			pw = new PrintWriter(subor);

			for (Castica n : castice) {
				pw.println(n.toString());
			}

		} catch (FileNotFoundException e) {
			System.err.println("Súbor sa nenašiel");
		} finally {
			if (pw != null) {
				pw.close();
			}
		}
	}

	/**
	 * Parses each line with Castica.zoStringu; an empty file gives an empty list, while a file
	 * that cannot be opened gives null.
	 */
	public static ArrayList<Castica> zoSuboru(File subor) {
		Scanner s = null;

		try {
			ArrayList<Castica> castice = new ArrayList<Castica>();
			s = new Scanner(subor);

			while (s.hasNextLine()) {
				castice.add(Castica.zoStringu(s.nextLine()));
			}

			return castice;
		} catch (FileNotFoundException e) {
			System.err.println("Hľadaný súbor sa nenašiel");
		} finally {
			if (s != null) {
				s.close();
			}
		}

		return null;
	}

	/**
	 * Metóda pre načítavanie častíc zo súboru.
	 * 
	 * @param subor
	 * 
	 */
	public void nacitaj(File subor) {
		ArrayList<Castica> nacitane = zoSuboru(subor);
		// súbor sa nepodarilo otvoriť, častice ostávajú
		if (nacitane == null) {
			return;
		}
		// staré častice zmiznú z plochy, ako v resetAll
		for (Castica n : castice) {
			remove(n);
		}
		// Neither field view is recomputed here.
		castice = nacitane;

		// kresli to
		for (Castica n : castice) {
			add(n);
		}

	}

	/**
	 * Clears the drawings and the arrow turtles, then calls updateView on each view button that is
	 * on.
	 */
	public void reset() {
		clear();

		resetE();

		if (zapnuteTlacidla(divEButton, eButton).equals("Obe su on")) {
			eButton.updateView();
			divEButton.updateView();

		}
		if (zapnuteTlacidla(divEButton, eButton).equals("divE je on")) {
			divEButton.updateView();
		}
		if (zapnuteTlacidla(divEButton, eButton).equals("E je on")) {
			eButton.updateView();
		}

	}

	/**
	 * remove is called on every slot, including arrows that vykresliE has already taken off the
	 * pane.
	 */
	public void resetE() {
		for (int i = 0; i < sipky.length; i++) {
			remove(sipky[i]);
		}
	}

	/**
	 * Ľavým kliknutím mimo tlačidiel pridá časticu s aktuálnym nábojom; s
	 * klávesom Alt najprv zmení znamienko náboja. Pravým kliknutím pri častici
	 * ju odstráni.
	 * 
	 * @see sk.valmetor.jpaz2.Pane#onMouseClicked(int, int, java.awt.event.MouseEvent)
	 */
	@Override
	protected void onMouseClicked(int x, int y, MouseEvent detail) {
		// Refreshes the charge display when the click lands on the plus or minus area.
		if (jeNadPlusButton(x, y) || jeNadMinusButton(x, y)) {
			nabojPanel.refresh();
		}

		// Button 1 is the left mouse button and 3 the right; Alt flips the sign before placing, so
		// an Alt-click with charge 5 places a particle of charge -5 and leaves the charge at -5.
		if (detail.getButton() == 1) {
			if (detail.isAltDown()) {
				naboj = -naboj;
				nabojPanel.refresh();
			}
			if (MimoTlacidla(x, y)) {
				bod(x, y, naboj);

				if (divEButton.isDivEButtonOn()) {
					clear();
					resetE();
					divEButton.updateView();
				}
				if (eButton.isEButtonOn()) {
					eButton.updateView();
					clear();
					resetE();
				}
			}

		}
		// Acts only when some particle lies within 6 points; the list is sorted with the distance
		// comparator and its first element is deleted from the pane and the list.
		if (detail.getButton() == 3 && somBlizkoCastice(x, y, 6)) {
			// This is the same list object as castice, so the sort reorders the stored particles
			// too.
			ArrayList<Castica> blizkeCastice = castice;
			Collections.sort(blizkeCastice, new KomparatorPodlaVzdialenosti(x, y));
			remove(blizkeCastice.get(0));
			blizkeCastice.remove(0);
			castice = blizkeCastice;

			// After the deletion the arrows are recomputed with the variant that the hardcore
			// toggle selects, and the divergence map is recomputed from scratch.
			if (eButton.isEButtonOn()) {
				clear();
				resetE();

				if (hardcoreButton.isHardcoreViewOn()) {
					vykresliE(vypocetHardcoreE(getCastice()));
				} else {
					vykresliE(vypocetNormalE(castice));
				}
			}

			if (divEButton.isDivEButtonOn()) {
				clear();
				resetE();
				vypocetDivE(castice);
				vykresliDivE(divergencia);
			}

		}
	}

	protected void onMousePressed(int x, int y, MouseEvent detail) {
		if (detail.getButton() == 1) {

			// The loop does not stop at a hit, so when particles overlap, the last one in list
			// order is the one dragged.
			for (int i = 0; i < castice.size(); i++) {
				if (castice.get(i).klikloSaNaMna(x, y)) {
					tahanaCastica = castice.get(i);
				}
			}

		} else {
			return;
		}
	}

	@Override
	protected void onMouseDragged(int x, int y, MouseEvent detail) {
		super.onMouseDragged(x, y, detail);

		if (tahanaCastica != null) {
			tahanaCastica.setPosition(x, y);
		}

		// The E view is recomputed on every drag event, even when no particle is held.
		if (eButton.isEButtonOn()) {
			clear();
			resetE();

			if (hardcoreButton.isHardcoreViewOn()) {
				vykresliE(vypocetHardcoreE(getCastice()));
			} else {
				vykresliE(vypocetNormalE(getCastice()));
			}
		}

		if (divEButton.isDivEButtonOn()) {
			clear();
			resetE();
			divEButton.updateView();
		}
	}

	@Override
	protected void onMouseMoved(int x, int y, MouseEvent detail) {
		if (somBlizkoCastice(x, y, 6)) {
			// Sorting the shared list here means that mouse movement alone reorders castice.
			ArrayList<Castica> blizkeCastice = castice;
			Collections.sort(blizkeCastice, new KomparatorPodlaVzdialenosti(x, y));
			nabojPanel2.setCastica(blizkeCastice.get(0));
			nabojPanel2.refreshPreCasticu();
		} else {
			nabojPanel2.resetPreCasticu();
		}

		if (eButton.isEButtonOn()) {

			// Relies on vykresliE having filled sipky, because somBlizkoSipky calls distanceTo on
			// each entry.
			if (somBlizkoSipky(x, y, 5)) {
				krok = this.somBlizkoSipkyAChcemDlzkuVektora(x, y, 5);
				ePanel.refresh();
			} else {
				krok = 0;
				ePanel.clear();
			}

		}

	}

	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		if (detail.getButton() == 1) {
			tahanaCastica = null;
		}
	}

	/**
	 * Metóda sčitávajúca zložky intenzity elektrického poľa od každej častice v
	 * uzloch mriežky. V uzloch, ktoré sú bližšie ako 30 bodov k niektorej
	 * častici, ostáva intenzita nulová.
	 * 
	 * @param castice
	 * @return mriezka so zložkami intenzity v každom uzle
	 */
	public double[][][] vypocetNormalE(ArrayList<Castica> castice) {
		// The proximity test reads the field castice, not the parameter, and blanks any node
		// within 30 points of any particle, so every contribution to such a node is skipped.
		double E1 = 0;
		double E2 = 0;

		double deltaX, deltaY, q, Xcitatel, Ycitatel, menovatel;

		// The loops start at 1, so each node (j * sirkaMriezky, i * vyskaMriezky) lies inside the
		// pane and never on its top or left edge.
		for (int i = 1; i < mriezka.length; i++) { // riadky
			for (int j = 1; j < mriezka[i].length; j++) { // stĺpce
				for (int k = 0; k < castice.size(); k++) { // častice

					int x = j * sirkaMriezky;
					int y = i * vyskaMriezky;

					if (!somBlizkoCastice(x, y, 30)) {
						deltaX = x - castice.get(k).getX();
						deltaY = y - castice.get(k).getY();
						q = castice.get(k).getNaboj();
						// Each contribution is scale * q * (deltaX, deltaY) / r cubed; for q = 1
						// at (100, 100) and the node (150, 100), deltaX = 50 and r = 50, so E1
						// grows by scale * 50 / 125000 = scale / 2500.
						Xcitatel = jednaLomeneStyriPiEpsilonNula * q * deltaX;
						Ycitatel = jednaLomeneStyriPiEpsilonNula * q * deltaY;
						double r = castice.get(k).distanceTo(x, y);
						menovatel = r * r * r;
						E1 += Xcitatel / menovatel;
						E2 += Ycitatel / menovatel;
					}
				}
				mriezka[i][j][0] = E1;
				mriezka[i][j][1] = E2;
				// Resetting after the store makes each node sum only its own contributions.
				E1 = 0;
				E2 = 0;

			}
		}
		return mriezka;
	}

	/**
	 * Computes the same sum as vypocetNormalE but without the 30-point exclusion, so nodes next to
	 * a particle get very large vectors, and a particle exactly on a node makes r zero, which
	 * gives an infinite or NaN component.
	 */
	public double[][][] vypocetHardcoreE(ArrayList<Castica> castice) {
		double E1 = 0;
		double E2 = 0;

		double deltaX, deltaY, q, Xcitatel, Ycitatel, menovatel;

		double x, y;

		for (int i = 1; i < mriezka.length; i++) { // riadky
			for (int j = 1; j < mriezka[i].length; j++) { // stĺpce
				for (int k = 0; k < castice.size(); k++) { // častice

					x = j * sirkaMriezky;
					y = i * vyskaMriezky;

					deltaX = x - castice.get(k).getX();
					deltaY = y - castice.get(k).getY();
					q = castice.get(k).getNaboj();

					Xcitatel = jednaLomeneStyriPiEpsilonNula * q * deltaX;
					Ycitatel = jednaLomeneStyriPiEpsilonNula * q * deltaY;

					double r = castice.get(k).distanceTo(x, y);
					menovatel = r * r * r;

					E1 += Xcitatel / menovatel;
					E2 += Ycitatel / menovatel;

				}
				mriezka[i][j][0] = E1;
				mriezka[i][j][1] = E2;
				E1 = 0;
				E2 = 0;

			}
		}
		return mriezka;
	}

	/**
	 * Vykreslí šípky intenzity poľa v uzloch mriežky.
	 * 
	 * @param mriezka
	 *            zložky intenzity poľa v každom uzle mriežky
	 */
	public void vykresliE(double[][][] mriezka) {
		// Creates fresh turtles for every slot on each call; callers run resetE first to take the
		// previous set off the pane.
		for (int i = 0; i < sipky.length; i++) {
			sipky[i] = new Turtle();
			add(sipky[i]);
			sipky[i].penUp();
		}

		double E1;

		int k = 0;

		// k advances once per node in both branches, so node (i, j) uses slot (i - 1) *
		// (pocetStlpcov - 1) + (j - 1); for example, i = 2 and j = 1 give 15 with 16 columns.
		for (int i = 1; i < pocetRiadkov; i++) {
			for (int j = 1; j < pocetStlpcov; j++) {
				double x = j * sirkaMriezky;
				double y = i * vyskaMriezky;
				E1 = mriezka[i][j][0];
				double E2 = mriezka[i][j][1];
				// A zero-length vector gets no arrow, and its kroky entry keeps its previous
				// value.
				if (Math.sqrt(E1 * E1 + E2 * E2) == 0) {
					remove(sipky[k]);
					k++;
				} else {
					add(sipky[k]);
					sipky[k].setPosition(x, y);
					sipky[k].penDown();

					// The arrow runs from the node to node + E, so its length in points equals the
					// field magnitude in the code's units.
					sipky[k].turnTowards(x + E1, y + E2);
					sipky[k].moveTo(x + E1, y + E2);
					kroky[k] = Math.sqrt(E1 * E1 + E2 * E2); // dĺžka vektora
																// prislúchajúca
																// šípke.

					if (!this.MimoTlacidla((int) sipky[k].getX(), (int) sipky[k].getY())) {
						// The arrow turtle is taken off the pane when its tip lands on a button or
						// panel.
						remove(sipky[k]);
					}
					k++;
				}

			}
		}
	}

	/**
	 * Zistí, či je bod [x, y] od niektorej častice vzdialený najviac o zadanú
	 * vzdialenosť.
	 * 
	 * @param x
	 * @param y
	 * @return pravda, ak je niektorá častica dostatočne blízko
	 */
	public boolean somBlizkoCastice(int x, int y, double vzdialenost) {
		// Returns on the first particle within range, edge included; an empty list gives false.
		for (Castica castica : castice) {
			double vzdialenostKCastici = castica.distanceTo(x, y);
			if (vzdialenostKCastici <= vzdialenost) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Zistí, či je bod [x, y] od niektorej šípky vzdialený najviac o zadanú
	 * vzdialenosť.
	 * 
	 * @param x
	 * @param y
	 * @return pravda, ak je niektorá šípka dostatočne blízko
	 */
	public boolean somBlizkoSipky(int x, int y, double vzdialenost) {

		// Every entry must be non-null, which holds only after vykresliE has run.
		for (int i = 0; i < sipky.length; i++) {
			double vzdialenostKSipke = sipky[i].distanceTo(x, y);
			if (vzdialenostKSipke <= vzdialenost) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Nájde šípku najbližšiu k bodu [x, y] v rámci zadanej vzdialenosti a vráti
	 * dĺžku jej vektora.
	 * <p>
	 * Ak taká šípka nie je, vráti dĺžku vektora prvej šípky.
	 * 
	 * @param x
	 *            - súradnica x myši.
	 * @param y
	 *            - súradnica y myši.
	 * @param vzdialenost
	 *            - najväčšia vzdialenosť od myši, v ktorej hľadáme šípky.
	 * @return dĺžka vektora E prislúchajúceho najbližšej šípke
	 */
	public double somBlizkoSipkyAChcemDlzkuVektora(int x, int y, double vzdialenost) {
		// d shrinks to each closer hit, so the nearest arrow within range wins, and the later
		// index wins a tie; with no hit, k stays 0.
		double d = vzdialenost;
		int k = 0;
		for (int i = 0; i < sipky.length; i++) {
			double vzdialenostKSipke = sipky[i].distanceTo(x, y);
			if (vzdialenostKSipke <= d) {
				d = vzdialenostKSipke;
				k = i;

			}
		}
		return kroky[k];

	}

	/**
	 * The work grows with the number of pixels times the square of the particle count: each of the
	 * 800 * 600 = 480000 pixels runs the proximity test over all particles once per particle.
	 */
	public void vypocetDivE(ArrayList<Castica> castice) {
		double divE = 0;

		double q;

		for (int i = 0; i < vyskaPlochy; i++) { // výška plochy.
			for (int j = 0; j < sirkaPlochy; j++) { // šírka plochy.
				for (int k = 0; k < castice.size(); k++) {

					// Pixels within 5 points of any particle keep a divergence of 0.
					if (!somBlizkoCastice(j, i, 5)) {
						double deltaX = j - castice.get(k).getX();
						double deltaY = i - castice.get(k).getY();
						q = castice.get(k).getNaboj();
						double r = castice.get(k).distanceTo(j, i);
						double menovatel1 = r * r * r;
						double menovatel2 = r * r * r * r * r;
						double citatelX = 3 * (deltaX * deltaX);
						double citatelY = 3 * (deltaY * deltaY);

						// If distanceTo is Euclidean, deltaX squared plus deltaY squared equals r
						// squared, so the bracket is 2/r cubed minus 3/r cubed, which is -1/r
						// cubed; for q = 1 and r = 10 it is 0.002 - 0.003 = -0.001, and after the
						// negation below the pixel stores scale * 0.001.
						divE += jednaLomeneStyriPiEpsilonNula * q
								* ((2 / menovatel1) - (citatelX / menovatel2) - (citatelY / menovatel2));

					}
				}

				divergencia[i][j] = -divE;
				divE = 0;
			}

		}

	}

	/**
	 * Starts from 0, so the maximum is never below 0 and the minimum never above 0; an empty array
	 * returns 0.
	 */
	public double najPrvok(double[][] pole, boolean maximum) {
		double vysledok = 0;
		for (int i = 0; i < pole.length; i++) {
			for (int j = 0; j < pole[i].length; j++) {
				if (maximum) {
					if (vysledok < pole[i][j]) {
						vysledok = pole[i][j];
					}
				} else {
					if (vysledok > pole[i][j]) {
						vysledok = pole[i][j];
					}
				}
			}
		}
		return vysledok;
	}

	public void vykresliDivE(double[][] divergencia) {

		double maximum = najPrvok(divergencia, true);
		double minimum = najPrvok(divergencia, false);
		double absolutneMaximum = Math.max(Math.abs(maximum), Math.abs(minimum)); // absolútna
																					// hodnota
																					// zodpovedá
																					// plnej
																					// farbe.

		Turtle maxwell = new Turtle();
		add(maxwell);

		for (int i = 0; i < divergencia.length; i++) {
			for (int j = 0; j < divergencia[i].length; j++) {
				// When absolutneMaximum is positive the ratio is at most 1, which keeps the alpha
				// within the range that Color accepts; pixels with a value of zero are skipped.
				double stupenBielej = Math.abs(divergencia[i][j] / absolutneMaximum);
				if (stupenBielej != 0) {
					if (divergencia[i][j] > 0) {
						if (!somBlizkoCastice(j, i, 5)) { // musí byť mimo okolia
															// častíc.
							maxwell.setFillColor(new Color(1, 0, 0, (float) stupenBielej));
						}
					} else {
						if (!somBlizkoCastice(j, i, 5)) { // musí byť mimo
															// okolia častíc.
							maxwell.setFillColor(new Color(0, 0, 1, (float) stupenBielej));
						}
					}
					// Positive values are painted red and negative ones blue, with an opacity
					// equal to their size relative to the largest magnitude.
					maxwell.setPosition(j, i);
					maxwell.dot(1);
				}
			}
		}
		// The temporary turtle is taken off the pane once the map is painted.
		remove(maxwell);
	}

	/**
	 * Unlike nacitaj, this also resets the charge to 0 and clears both readouts; the particles are
	 * removed from the pane before the list is emptied, because afterwards the list would no
	 * longer hold them.
	 */
	public void resetAll() {
		for (int i = 0; i < castice.size(); i++) {
			remove(castice.get(i));
		}

		if (divEButton.isDivEButtonOn()) {
			divEButton.updateView();
		}

		if (eButton.isEButtonOn()) {
			eButton.updateView();
		}

		clear();
		castice.clear();

		naboj = 0;
		nabojPanel.refresh();
		ePanel.clear();
		resetE();
	}

	/**
	 * Returns the live list itself, so any change a caller makes affects the simulation.
	 */
	public ArrayList<Castica> getCastice() {
		return castice;
	}

	public void setCastice(ArrayList<Castica> castice) {
		this.castice = castice;
	}

	public double[][][] getMriezka() {
		return mriezka;
	}

	public void setMriezka(double[][][] mriezka) {
		this.mriezka = mriezka;
	}

	public int getSirkaMriezky() {
		return sirkaMriezky;
	}

	public void setSirkaMriezky(int sirkaMriezky) {
		this.sirkaMriezky = sirkaMriezky;
	}

	public int getVyskaMriezky() {
		return vyskaMriezky;
	}

	public void setVyskaMriezky(int vyskaMriezky) {
		this.vyskaMriezky = vyskaMriezky;
	}

	public int getNaboj() {
		return naboj;
	}

	/**
	 * The charge display is not refreshed here; onMouseClicked refreshes it when the click lands
	 * on the plus or minus area.
	 */
	public void setNaboj(int naboj) {
		this.naboj = naboj;
	}

	public double[][] getDivergencia() {
		return divergencia;
	}

	public double getKrok() {
		return krok;
	}

}
