/*
 * Places particles with Mys, saves them with uloz, clears them with the Reset button and reads
 * them back with nacitaj. Each particle is compared as a line "x y multiple", in list order. The
 * second test loads a written file over existing particles, then a missing file and an empty one,
 * checking what stays on the plane after each.
 */
package sk.valmetor.projektFyzikov;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sk.valmetor.jpaz2.Mys;

/**
 * Saving and loading particle positions.
 */
class UlozNacitajTest {

	/**
	 * JUnit makes this folder for each test and removes it afterwards, so no file carries over.
	 */
	@TempDir
	Path priecinok;

	/**
	 * Charge divided by the elementary charge and rounded gives the multiple; positions are cut to
	 * int.
	 */
	private static List<String> popis(Plocha plocha) {
		List<String> riadky = new ArrayList<String>();
		for (Castica c : plocha.getCastice()) {
			riadky.add((int) c.getX() + " " + (int) c.getY() + " " + Math.round(c.getNaboj() / Castica.getElementarnyNaboj()));
		}
		return riadky;
	}

	@Test
	void ulozenieAPoResetuNacitanieVratiPolohyANaboje() {
		Plocha plocha = new Plocha();
		int[][] castice = { { 300, 300, 1 }, { 400, 200, 10 }, { 200, 450, -5 } };
		for (int[] c : castice) {
			plocha.setNaboj(c[2]);
			Mys.klik(plocha, c[0], c[1], MouseEvent.BUTTON1, 0);
		}
		// Drags the first particle from (300, 300) to (350, 320) before saving, so the file must
		// hold the position after the drag.
		Mys.posli(plocha, MouseEvent.MOUSE_PRESSED, 301, 300, MouseEvent.BUTTON1, 0);
		Mys.posli(plocha, MouseEvent.MOUSE_DRAGGED, 350, 320, MouseEvent.BUTTON1, 0);
		Mys.posli(plocha, MouseEvent.MOUSE_RELEASED, 350, 320, MouseEvent.BUTTON1, 0);
		File subor = priecinok.resolve("polohy.txt").toFile();
		plocha.uloz(subor);

		Mys.klik(plocha, 750, 275, MouseEvent.BUTTON1, 0); // Reset
		assertTrue(plocha.getCastice().isEmpty());
		plocha.nacitaj(subor);

		// The lines keep placing order, and the first one has the dragged position.
		assertEquals(List.of("350 320 1", "400 200 10", "200 450 -5"), popis(plocha));
	}

	@Test
	void nacitanieCezCasticeIchNahradiPrazdnySuborNedaNicChybajuciNechaPlochu() throws Exception {
		Plocha plocha = new Plocha();
		Mys.klik(plocha, 300, 300, MouseEvent.BUTTON1, 0);
		Castica stara = plocha.getCastice().get(0);
		File druhy = priecinok.resolve("druhy.txt").toFile();
		// The third field is a charge, not a multiple; popis divides it by the elementary charge
		// and rounds, and the result must be 2.
		Files.writeString(druhy.toPath(), "100 400 3.204E-6\n");

		plocha.nacitaj(druhy);
		assertEquals(List.of("100 400 2"), popis(plocha));
		// Loading replaces the list and takes the old particle's turtle off the plane.
		assertFalse(Mys.jeNaPloche(plocha, stara), "old particle stays drawn on the plane");

		ArrayList<Castica> pred = plocha.getCastice();
		// A missing file must keep the same list object, with its particle still on the plane.
		plocha.nacitaj(priecinok.resolve("chyba.txt").toFile());
		assertSame(pred, plocha.getCastice());
		assertTrue(Mys.jeNaPloche(plocha, pred.get(0)));

		File prazdny = priecinok.resolve("prazdny.txt").toFile();
		Files.writeString(prazdny.toPath(), "");
		// An empty file loads to no particles at all.
		plocha.nacitaj(prazdny);
		assertTrue(plocha.getCastice().isEmpty());
	}
}
