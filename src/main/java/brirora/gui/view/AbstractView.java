package brirora.gui.view;

import brirora.gui.controller.AbstractController;
import brirora.gui.model.AbstractModel;

import java.awt.Component;
import java.awt.Container;

public abstract class AbstractView {
  protected AbstractModel model; // This is for a GUI model!

  protected AbstractController controller;
  
  protected Container component;

  

  public AbstractView(AbstractModel model) {
    this.model = model;
  }

  public AbstractView(AbstractModel model, Container component) {
    this.model = model;
    this.component = component;
  }

  public AbstractView(AbstractModel model, AbstractController controller, Container component) {
    this.model = model;
    this.component = component;
    this.controller = controller;
  }

  public abstract void populateComponent();
 
  /**
   * By default, this method does nothing.
   * Subclasses that don't get a Container passed in can override it to create their own.
   */
  protected void createContainerObject(){
    
  }
  
  /**
   * By default, this method does nothing.
   * Subclasses that create their own container can override it to add that container.
   */
  protected void addComponentToContainer(){
    
  }
  
  
  /**
   * By default, this method does nothing.
   */
  public void setComponent(Component c) {
    
  }

  /**
   * By default, this method always returns null.
   */
  public Component getComponent() {
    return null;
  }
}
