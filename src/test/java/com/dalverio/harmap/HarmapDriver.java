package com.dalverio.harmap;

import com.dalverio.harmap.ihm.HarmapFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * Drives Harmap as a user does: started by Main, then menus, combos, cells and dialogs, on the EDT.
 */
final class HarmapDriver {
  final HarmapFrame frame;

  private HarmapDriver(HarmapFrame pFrame) {
    frame = pFrame;
  }

  /** Runs Main as the jar does, in the working directory, and takes the frame it shows. */
  static HarmapDriver start() throws Exception {
    // Main returns before its frame is sure to be showing, so the frame is polled for.
    Main.main(new String[0]);
    return new HarmapDriver(waitFor(() -> {
      for (Frame f : Frame.getFrames())
        if (f instanceof HarmapFrame && f.isShowing())
          return (HarmapFrame) f;
      return null;
    }));
  }

  /** Clicks blow 1 of a Harmap started by Main, then tells that it still runs: the sound job in a JVM of its own. */
  public static void main(String[] pArgs) throws Exception {
    start().press(0, 2, false);
    System.out.println("still running");
    System.exit(0);
  }

  void close() throws Exception {
    onEdt(() -> { frame.dispose(); return null; });
  }

  /**
   * Runs the call on the EDT and waits for it. An exception thrown by the call comes back wrapped
   * by get(). Must not be called from the EDT itself.
   */
  static <T> T onEdt(Callable<T> pCall) throws Exception {
    FutureTask<T> task = new FutureTask<>(pCall);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  /** Starts a click that opens a modal dialog: get() on the result waits for the click to end. */
  static FutureTask<Void> clickLater(AbstractButton pButton) {
    FutureTask<Void> task = new FutureTask<>(pButton::doClick, null);
    SwingUtilities.invokeLater(task);
    return task;
  }

  static void end(FutureTask<Void> pClick) throws Exception {
    // Throws TimeoutException if the click, and so its dialog, has not ended after 20 seconds.
    pClick.get(20, TimeUnit.SECONDS);
  }

  static <T> T waitFor(Callable<T> pFound) throws Exception {
    // Polls every 50 ms for up to 20 s. A null result means the thing has not been found yet.
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      T found = onEdt(pFound);
      if (found != null)
        return found;
      Thread.sleep(50);
    }
    throw new AssertionError("not found in time");
  }

  /**
   * Depth first, in component order, returning the first match. The root itself is not tested.
   */
  static <T extends Component> T find(Container pRoot, Class<T> pType, Predicate<T> pWhich) {
    for (Component c : pRoot.getComponents()) {
      if (pType.isInstance(c) && pWhich.test(pType.cast(c)))
        return pType.cast(c);
      if (c instanceof Container) {
        T found = find((Container) c, pType, pWhich);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** A component of the dialog that is showing now, other than the frame. */
  static <T extends Component> T inDialog(Class<T> pType, Predicate<T> pWhich) throws Exception {
    return waitFor(() -> {
      // Searches every showing window except the frame and takes the first match.
      for (Window w : Window.getWindows())
        if (w.isShowing() && !(w instanceof HarmapFrame)) {
          T found = find(w, pType, pWhich);
          if (found != null)
            return found;
        }
      return null;
    });
  }

  static void pressButton(String pText) throws Exception {
    clickNow(inDialog(AbstractButton.class, b -> pText.equals(b.getText())));
  }

  /** The menu item reached by its texts from the menu bar. */
  JMenuItem menu(String... pPath) {
    // Each text is looked up among the children of the element reached so far. When a text appears
    // twice, the last item wins. A missing text throws AssertionError.
    MenuElement element = frame.getJMenuBar();
    JMenuItem item = null;
    for (String text : pPath) {
      item = null;
      for (MenuElement sub : element.getSubElements()) {
        // The children of a JMenu are its popup, so popups are looked into one level deeper.
        for (MenuElement e : (sub instanceof JPopupMenu) ? sub.getSubElements() : new MenuElement[] {sub})
          if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()))
            item = (JMenuItem) e;
      }
      if (item == null)
        throw new AssertionError("no menu item " + text);
      // A JMenu leads on into its popup for the next text.
      element = (item instanceof JMenu) ? ((JMenu) item).getPopupMenu() : item;
    }
    return item;
  }

  void click(String... pPath) throws Exception {
    clickNow(menu(pPath));
  }

  static void clickNow(AbstractButton pButton) throws Exception {
    onEdt(() -> { pButton.doClick(); return null; });
  }

  JComboBox<?> combo(String pName) {
    return find(frame.getContentPane(), JComboBox.class, c -> pName.equals(c.getName()));
  }

  /** The text the combo shows for its item pIndex. */
  static String shown(JComboBox<?> pCombo, int pIndex) {
    @SuppressWarnings("unchecked")
    JComboBox<Object> combo = (JComboBox<Object>) pCombo;
    // The text comes through the renderer, so tests compare what the user sees. The renderer is
    // assumed to be a JLabel.
    return ((JLabel) combo.getRenderer().getListCellRendererComponent(new JList<>(), combo.getItemAt(pIndex), pIndex, false, false)).getText();
  }

  void select(String pCombo, String pShown) throws Exception {
    JComboBox<?> combo = combo(pCombo);
    onEdt(() -> {
      // If several items show the same text the last one is selected. If none does, the selection
      // stays as it was.
      for (int i = 0; i < combo.getItemCount(); i++)
        if (pShown.equals(shown(combo, i)))
          combo.setSelectedIndex(i);
      return null;
    });
  }

  /** The name the cell view at pX/pY draws, with the view's driver. */
  String note(int pX, int pY) throws Exception {
    return onEdt(() -> frame.getGrid().getCell(pX, pY).getName(frame.getView().getDriver()));
  }

  Component cellView(int pX, int pY) {
    // Cell views are named "x/y", for example "0/2" for the blow of hole 1.
    return find(frame.getView(), Component.class, c -> (pX + "/" + pY).equals(c.getName()));
  }

  boolean visible(int pX, int pY) throws Exception {
    return onEdt(() -> cellView(pX, pY).isVisible());
  }

  void press(int pX, int pY, boolean pRight) throws Exception {
    Component cell = cellView(pX, pY);
    onEdt(() -> {
      // Only a press at (5, 5) is sent, with no release. A right press is also marked as the popup
      // trigger.
      cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
          pRight ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, pRight,
          pRight ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
      return null;
    });
  }

  /** Right-clicks the cell and gives the item of its popup. */
  JMenuItem popupItem(int pX, int pY, String pText) throws Exception {
    press(pX, pY, true);
    return onEdt(() -> {
      // The press opened the popup, so it is the first element of the selected menu path.
      MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
      return find((JPopupMenu) path[0], JMenuItem.class, i -> pText.equals(i.getText()));
    });
  }
}
