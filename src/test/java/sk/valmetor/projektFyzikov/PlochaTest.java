/*
 * Drives a fresh Plocha through Mys with press, release, click, drag and move events, then checks
 * its particle list, charge multiple, field grid, divergence image and view toggles against values
 * computed here. Expected fields come from zlozka, one k·q·d/r³ term per particle, summed by hand.
 * Grid entries are read as getMriezka()[row][column][component], with the node at (50·column,
 * 50·row) and component 0 for x, 1 for y. Divergence is read as [y][x] in pixels.
 */
package sk.valmetor.projektFyzikov;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import sk.valmetor.jpaz2.Mys;

/**
 * What the plane does, driven by mouse events that reach the plane and its own buttons as in the
 * window. Buttons: E (750, 25), + (750, 75), - (750, 125), div E (750, 175), Hardcore (750, 225),
 * Reset (750, 275).
 */
class PlochaTest {

	/**
	 * The k behind every expected field; with the 1e-9 tolerance, any change here shifts all field
	 * expectations.
	 */
	private static final double K = 3.595021046921538E10;
	/**
	 * Particle charges are checked as a multiple times this value.
	 */
	private static final double E = Castica.getElementarnyNaboj();

	/**
	 * JUnit makes a new instance for each test method, so every test starts with an empty plane
	 * and multiple 0, which the first test's + click yielding 1 relies on.
	 */
	private final Plocha plocha = new Plocha();

	private void klik(int x, int y, int tlacidlo) {
		Mys.klik(plocha, x, y, tlacidlo, 0);
	}

	/**
	 * setNaboj comes first, so the left click places a particle of q·E at (x, y).
	 */
	private void castica(int x, int y, int q) {
		plocha.setNaboj(q);
		klik(x, y, MouseEvent.BUTTON1);
	}

	/** One component of k·q·d/r³ from a particle of multiple q, d and r measured to it. */
	private static double zlozka(int q, double d, double r) {
		// d is node minus particle, so for q > 0 the term points away from the particle.
		return K * q * E * d / (r * r * r);
	}

	@Test
	void tlacidlaNabojaAAltKlikMeniaNasobok() {
		// Left on + adds 1 and right adds 10: 0 → 1 → 11; on − left subtracts 1 and right 10: 11 →
		// 10 → 0 → −10.
		klik(750, 75, MouseEvent.BUTTON1);
		assertEquals(1, plocha.getNaboj());
		klik(750, 75, MouseEvent.BUTTON3);
		assertEquals(11, plocha.getNaboj());
		klik(750, 125, MouseEvent.BUTTON1);
		klik(750, 125, MouseEvent.BUTTON3);
		klik(750, 125, MouseEvent.BUTTON3);
		assertEquals(-10, plocha.getNaboj());

		// Alt with a left click on free space flips the multiple from −10 to 10, and the new
		// particle already carries 10·E.
		Mys.klik(plocha, 300, 300, MouseEvent.BUTTON1, InputEvent.ALT_DOWN_MASK);
		assertEquals(10, plocha.getNaboj());
		assertEquals(10 * E, plocha.getCastice().get(0).getNaboj(), 1e-20);
	}

	@Test
	void lavyKlikMimoOvladacovPridaCasticuNadOvladacomNie() {
		castica(300, 200, -2);
		assertEquals(1, plocha.getCastice().size());
		Castica c = plocha.getCastice().get(0);
		assertEquals(300, c.getX());
		assertEquals(200, c.getY());
		assertEquals(-2 * E, c.getNaboj(), 1e-20);

		// Points treated as controls, the Hardcore button among them; a left click on any of them
		// must leave the list at one particle.
		int[][] ovladace = { { 400, 20 }, { 100, 20 }, { 100, 75 }, { 750, 225 }, { 700, 398 } };
		for (int[] o : ovladace) {
			klik(o[0], o[1], MouseEvent.BUTTON1);
		}
		// (500, 500) is about 361 px from the only particle, and a right click there must remove
		// nothing.
		klik(500, 500, MouseEvent.BUTTON3);
		assertEquals(1, plocha.getCastice().size());
	}

	@Test
	void pravyKlikOdstraniLenNajblizsiuCasticuAPrekresliPole() {
		castica(300, 300, 1);
		castica(306, 300, 1);
		castica(120, 110, 1);
		klik(750, 25, MouseEvent.BUTTON1);
		// (400, 400) is about 141 px from the nearest particle, so nothing is removed.
		klik(400, 400, MouseEvent.BUTTON3);
		assertEquals(3, plocha.getCastice().size());

		// (304, 300) is 4 px from one particle and 2 px from the other; only the nearer one at x =
		// 306 goes.
		klik(304, 300, MouseEvent.BUTTON3);
		assertEquals(2, plocha.getCastice().size());
		assertTrue(plocha.getCastice().stream().anyMatch(c -> c.getX() == 300));
		assertFalse(plocha.getCastice().stream().anyMatch(c -> c.getX() == 306));

		// With E shown, the grid must be rebuilt after the removal.
		klik(120, 110, MouseEvent.BUTTON3);
		// node (200, 250) now has only the particle at (300, 300): d = (-100, -50)
		double r = Math.hypot(100, 50);
		// r ≈ 111.8, so the expected x term is K·E·(−100)/111.8³.
		assertEquals(zlozka(1, -100, r), plocha.getMriezka()[5][4][0], 1e-9);
	}

	@Test
	void tahanieCasticePresunieTuCasticuPoleIdeSNouDivergenciaZhasne() {
		castica(300, 300, 1);
		castica(400, 400, 1);
		klik(750, 25, MouseEvent.BUTTON1);
		// The press at (302, 301) is about 2.2 px from the particle at (300, 300), which picks it;
		// each drag moves it to the pointer.
		Mys.posli(plocha, MouseEvent.MOUSE_PRESSED, 302, 301, MouseEvent.BUTTON1, 0);
		Mys.posli(plocha, MouseEvent.MOUSE_DRAGGED, 340, 320, MouseEvent.BUTTON1, 0);
		Mys.posli(plocha, MouseEvent.MOUSE_DRAGGED, 160, 150, MouseEvent.BUTTON1, 0);
		Mys.posli(plocha, MouseEvent.MOUSE_RELEASED, 160, 150, MouseEvent.BUTTON1, 0);
		// A drag after release must not move anything, so the particle stays at (160, 150).
		Mys.posli(plocha, MouseEvent.MOUSE_DRAGGED, 500, 500, MouseEvent.BUTTON1, 0);

		Castica tahana = plocha.getCastice().get(0);
		assertEquals(160, tahana.getX());
		assertEquals(150, tahana.getY());
		// The second particle keeps its place, while with E on the grid is rebuilt for the dragged
		// particle's new spot.
		assertEquals(400, plocha.getCastice().get(1).getX());
		// node (150, 150) is within 30 px of the dragged particle now
		assertEquals(0, plocha.getMriezka()[3][3][0]);

		// E goes off and div E on; a drag in this state must switch div E off too, leaving both
		// views off.
		klik(750, 25, MouseEvent.BUTTON1);
		klik(750, 175, MouseEvent.BUTTON1);
		Mys.posli(plocha, MouseEvent.MOUSE_PRESSED, 160, 150, MouseEvent.BUTTON1, 0);
		Mys.posli(plocha, MouseEvent.MOUSE_DRAGGED, 170, 150, MouseEvent.BUTTON1, 0);
		assertEquals("Obe su off", plocha.zapnuteTlacidla(null, null));
	}

	@Test
	void poleEJeSucetKqDeltaNaR3BezUzlovPriCasticiAHoverCitaSipku() {
		castica(120, 110, 1);
		castica(400, 300, -2);
		klik(750, 25, MouseEvent.BUTTON1);
		assertEquals("E je on", plocha.zapnuteTlacidla(null, null));

		// d to (120, 110) is (30, 40) with r = 50; d to (400, 300) is (−250, −150) with r ≈ 291.5.
		double[] e = plocha.getMriezka()[3][3]; // node (150, 150)
		double r1 = 50, r2 = Math.hypot(250, 150);
		assertEquals(zlozka(1, 30, r1) + zlozka(-2, -250, r2), e[0], 1e-9);
		assertEquals(zlozka(1, 40, r1) + zlozka(-2, -150, r2), e[1], 1e-9);
		assertEquals(0, plocha.getMriezka()[2][2][0]); // node (100, 100), 22 px from a particle
		assertEquals(0, plocha.getMriezka()[2][2][1]);

		// The pointer goes to the arrow tip, the node moved by its field vector rounded to whole
		// pixels; getKrok must then report that node's field magnitude.
		Mys.posli(plocha, MouseEvent.MOUSE_MOVED, (int) Math.round(150 + e[0]), (int) Math.round(150 + e[1]),
				MouseEvent.NOBUTTON, 0);
		assertEquals(Math.hypot(e[0], e[1]), plocha.getKrok(), 1e-9);

		// A second click on E toggles it off.
		klik(750, 25, MouseEvent.BUTTON1);
		assertEquals("Obe su off", plocha.zapnuteTlacidla(null, null));
	}

	@Test
	void hardcorePoleNemaOrezaniePriCastici() {
		castica(120, 110, 1);
		// With Hardcore on, node (100, 100), about 22.4 px from the particle and zeroed in the
		// plain mode, keeps its full term with d = (−20, −10).
		klik(750, 225, MouseEvent.BUTTON1);
		klik(750, 25, MouseEvent.BUTTON1);
		double r = Math.hypot(20, 10); // node (100, 100)
		assertEquals(zlozka(1, -20, r), plocha.getMriezka()[2][2][0], 1e-9);
		assertEquals(zlozka(1, -10, r), plocha.getMriezka()[2][2][1], 1e-9);
	}

	@Test
	void divergenciaJeKladnaPriKladnomANegativnaPriZapornomNaboji() {
		castica(200, 300, 1);
		castica(500, 300, -1);
		klik(750, 175, MouseEvent.BUTTON1);
		assertEquals("divE je on", plocha.zapnuteTlacidla(null, null));
		// Pixel (230, 300) is 30 px from the positive particle and 270 px from the negative one;
		// (470, 300) is the mirror case.
		assertTrue(plocha.getDivergencia()[300][230] > 0);
		assertTrue(plocha.getDivergencia()[300][470] < 0);
		// k·q/r³ from each particle: 30 px to the positive one, 270 px to the negative one
		assertEquals(K * E * (1 / Math.pow(30, 3) - 1 / Math.pow(270, 3)),
				plocha.getDivergencia()[300][230], 1e-9);
		// (203, 302) is about 3.6 px from (200, 300), and the value must be exactly 0.
		assertEquals(0, plocha.getDivergencia()[302][203], 0); // within 5 px of a particle
	}

	@Test
	void najPrvokZacinaOdNuly() {
		double[][] kladne = { { 1, 2 }, { 4, 3 } };
		double[][] zmiesane = { { -5, 2 }, { 3, -1 } };
		// The search starts from 0: true keeps the largest entry but at least 0, false the
		// smallest but at most 0. So an all-positive array gives 0 for false, and an all-negative
		// one gives 0 for true.
		assertEquals(4, plocha.najPrvok(kladne, true));
		assertEquals(0, plocha.najPrvok(kladne, false));
		assertEquals(3, plocha.najPrvok(zmiesane, true));
		assertEquals(-5, plocha.najPrvok(zmiesane, false));
		assertEquals(0, plocha.najPrvok(new double[][] { { -2, -1 } }, true));
	}

	@Test
	void resetOdstraniCasticeVypnePohladyANulujeNaboj() {
		// A non-zero multiple, so the reset has something to clear.
		castica(300, 300, 4);
		Castica c = plocha.getCastice().get(0);
		klik(750, 25, MouseEvent.BUTTON1);
		klik(750, 175, MouseEvent.BUTTON1);
		assertEquals("Obe su on", plocha.zapnuteTlacidla(null, null));
		assertNotEquals(0, plocha.getNaboj());

		klik(750, 275, MouseEvent.BUTTON1);
		assertTrue(plocha.getCastice().isEmpty());
		// The particle's turtle must leave the plane as well as the list.
		assertFalse(Mys.jeNaPloche(plocha, c));
		assertEquals("Obe su off", plocha.zapnuteTlacidla(null, null));
		assertEquals(0, plocha.getNaboj());
	}
}
