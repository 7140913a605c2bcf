/*
 * Stand-in for the applet host (a browser plug-in or appletviewer), which cannot be had here. It
 * does the host's part and no more: creates the applet, calls init() then start(), and shows it
 * in a window sized to the applet's layout.
 */
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost {

    public static void main(String[] args) throws Exception {
        FindClassesApplet applet = new FindClassesApplet();
        applet.init();
        applet.start();
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame("FindClassesApplet");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(applet);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
