/*
 * Draws button highlights. draw(name) sets the flag for one of six named buttons. The next render
 * draws a rectangle at a fixed position for each set flag, then clears all of them.
 */
package game;

public class ButtonOn extends GameObject {

	public boolean play;
	public boolean instructions;
	public boolean options;
	public boolean menu;
	public boolean restart;
	public boolean hsmenu;

	public ButtonOn() {
	}

	@Override
	public void update() {

	}

	@Override
	public void render() {

		if (play) {

			Draw.buttonOnRect(235, 70, 500, 410);
		}

		if (instructions) {

			Draw.buttonOnRect(235, -10, 500, 410);
		}

		if (options) {

			Draw.buttonOnRect(235, -90, 500, 410);
		}

		if (menu) {
			Draw.buttonOnRect(235, -75, 500, 410);
		}

		if (restart) {
			Draw.buttonOnRect(235, 26, 500, 410);
		}

		if (hsmenu) {
			Draw.buttonOnRect(235, -155, 500, 410);
		}

		// Because the flags are cleared here, a highlight lasts one frame, so draw must be called
		// again before each render to keep it shown.
		menu = false;
		restart = false;
		play = false;
		instructions = false;
		options = false;
		hsmenu = false;

	}

	/**
	 * A name that matches none of the six strings sets nothing.
	 */
	public void draw(String button) {


		if (button.equals("play")) {
			play = true;
		}

		if (button.equals("instructions")) {

			instructions = true;

		}

		if (button.equals("options")) {

			options = true;

		}

		if (button.equals("restart")) {
			restart = true;
		}
		if (button.equals("menu")) {
			menu = true;
		}

		if (button.equals("hsmenu")) {
			hsmenu = true;
		}

	}

	@Override
	public String getType() {
		return "buttonOn";
	}
}
