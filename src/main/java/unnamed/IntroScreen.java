/*
 * Fills the screen black and draws the intro image centred on it. When GameScreen.isSupported() is
 * true, paint switches straight on to the content widget, after changing shared MainEngine state
 * if that widget is a MenuScreen or SkydiverScene. The image is loaded in onShow and dropped in
 * onHide, and every other input and lifecycle hook does nothing.
 */
package unnamed;

public class IntroScreen extends Widget {
    /**
     * Widget that paint passes to GameScreen.switchView; its runtime type decides which MainEngine
     * state is changed before the switch.
     */
    Widget content;
    SpriteImage introImage = null;

    @Override
    public void onResume() {
    }

    @Override
    public void paint(Painter g) {
        int width = MainEngine.getScreenWidth();
        int height = MainEngine.getScreenHeight();
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        g.drawImage(introImage,
                    width / 2,
                    height / 2, 3);
        if (GameScreen.isSupported()) {
            if (content instanceof MenuScreen) {
                MainEngine.menuState.enabled = false;
                MainEngine.menuState.posX = MainEngine.menuState.posY;
                if (MainEngine.menuState.boundsW == 999) {
                    MainEngine.menuState.boundsW = 0;
                    MainEngine.menuState.boundsH = 0;
                }
            }
            if (content instanceof SkydiverScene)
                MainEngine.gameState.enabled = false;
            GameScreen.switchView(content, false, false, true);
        }
    }

    @Override
    public void onKeyTap(int keyCode) {

    }

    @Override
    public void onKeyReleased(int keyCode) {
    }

    @Override
    public void pointerReleased(int x, int y) {

    }

    @Override
    public void onShow() {
        introImage = BitmapUtils.loadImage("/intro.png");
    }

    @Override
    public void onHide() {
        introImage = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void pointerDragged(int x, int y) {

    }

    @Override
    public void pointerPressed(int x, int y) {

    }
}
