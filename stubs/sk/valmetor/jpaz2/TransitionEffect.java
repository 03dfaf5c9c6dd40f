/*
 * Stand-in for the graphics package sk.valmetor.jpaz2, written from this project's calls alone
 * (Swing and Java2D): only the members the project uses.
 */
package sk.valmetor.jpaz2;

/**
 * How JPAZWindow.rebindWithEffect brings in the new pane: from below (MOVE_UP) or from above
 * (MOVE_DOWN).
 */
public enum TransitionEffect {
	MOVE_UP, MOVE_DOWN
}
