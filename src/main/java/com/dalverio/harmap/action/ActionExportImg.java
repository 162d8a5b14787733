/*
 * Paints the frame's view component into an RGB image and saves it as PNG at a path chosen in a
 * save dialog, adding ".png" when absent. I/O failures are shown in an error dialog titled with
 * the action's label.
 */
package com.dalverio.harmap.action;

import com.dalverio.harmap.ihm.HarmapFrame;
import com.dalverio.harmap.internal.TranslationService;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class ActionExportImg extends AbstractAction {
  static String PNG = "png";
  static String DOT_PNG = ".png";

  /**
   * Chooser filter that lists directories, so the user can navigate, plus files whose name ends in
   * ".png", compared case-sensitively.
   */
  private class PngFileFilter extends FileFilter {
    public String getDescription() {
      return "*" + DOT_PNG;
    }

    public PngFileFilter() {
    }

    //Accept all directories and all png files.
    public boolean accept(File f) {
      if (f.isDirectory()) {
        return true;
      }

      return f.getName().endsWith(DOT_PNG);
    }


  }

  private JFileChooser fc = new JFileChooser();
  private HarmapFrame harmapFrame;

  private JComponent view;

  public ActionExportImg(HarmapFrame pHarmapFrame) {
    putValue(NAME, TranslationService.getValue("exportToImage")); //NON-NLS
    harmapFrame = pHarmapFrame;
    fc.addChoosableFileFilter(new PngFileFilter());
    // The view is fetched once here, so every export paints the component the frame returned at
    // construction.
    view = pHarmapFrame.getView();
  }

  public void actionPerformed(ActionEvent e) {
    int returnVal = fc.showSaveDialog(harmapFrame);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();

      String fileName = file.getAbsolutePath();
      // For example, "/tmp/map" becomes "/tmp/map.png", while "/tmp/map.PNG" also gets ".png"
      // appended because the check is case-sensitive.
      if (!fileName.endsWith(DOT_PNG)) {
        fileName = fileName + DOT_PNG;
        file = new File(fileName);
      }

      // The image takes the component's current size in pixels; a zero width or height makes the
      // BufferedImage constructor throw IllegalArgumentException.
      BufferedImage bufferedImage = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics g = bufferedImage.createGraphics();
      // paint draws the component and its children onto the image's graphics, so the file shows
      // the view at its on-screen size.
      view.paint(g);

      try {
        ImageIO.write(bufferedImage, PNG, file);
      } catch (IOException e1) {
        e1.printStackTrace();
        JOptionPane.showMessageDialog(harmapFrame, e1.getMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
      }
    }
    // else export cancelled.
  }
}
