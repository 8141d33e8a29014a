package brirora.gui.view;

import java.awt.Component;

/**
 * Gives views that use a Container passed in to them some of the characteristics of a Component.
 */
public interface ScreenViewInterface {

  
  public void populateComponent();
  
  public void setComponent(Component c);
  public Component getComponent();
}
