/*
 * Fills a passed-in container with a scrolling grid that has one row per model string: the model's
 * image in column 1 and a FlashingButton showing the string in column 2. The highlighted index is
 * shared state. setHighlightedButtonIndex moves the highlight, scrolls the button into the middle
 * of the view and gives it focus. Each button's focus listener feeds focus changes back into that
 * method, and clicks go to the controller. populateComponent must run before the other methods,
 * because it creates the buttons array and the scroll pane.
 */
package brirora.gui.view;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.controller.AbstractController;
import brirora.gui.model.AbstractModel;
import brirora.gui.panel.ScrollablePanel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class ButtonView extends AbstractView {
  /**
   * Buttons are in row order, matching the model's string indexes.
   */
  private FlashingButton[] buttons;
  /**
   * setHighlightedButtonIndex unhighlights the button at this index first, so it must always point
   * at an existing button.
   */
  private int highlightedButtonIndex = 0;
  
  private JScrollPane scrollpane;
  
  public ButtonView(AbstractModel model) {
    super(model);
  }

  public ButtonView(AbstractModel model, Container component) {
    super(model, component);
  }

  public ButtonView(AbstractModel model, AbstractController controller, Container component) {
    super(model, controller, component);
  }
  
  public void populateComponent() {
    //clean up and set basic stuff up
    component.removeAll();
    // A 1x1 grid makes the scroll pane fill the whole container.
    component.setLayout(new GridLayout(1,1));
    //add our scrollbar
    scrollablepanel = new ScrollablePanel();
    scrollablepanel.setLayout(new GridBagLayout());
    scrollablepanel.setBackground(new Color(182,197,209));
    // The panel keeps its own height, so rows scroll vertically, but it stretches to the viewport
    // width, so it never scrolls sideways.
    scrollablepanel.setScrollableTracksViewportHeight(false);
    scrollablepanel.setScrollableTracksViewportWidth(true);
    
    scrollpane = new JScrollPane(scrollablepanel);
    scrollpane.getViewport().setBackground(new Color(182,197,209));
    KeyAssignments.stopStealingKeys(scrollpane);
    component.add(scrollpane);
    
    //make the buttons and populate them
    buttons = new FlashingButton[model.getNumStrings()];
    // One count serves as grid row, array index and focus-listener index, so row, button and index
    // always agree.
    for(int count = 0; count < model.getNumStrings(); count++){
      //create imagelabels
      JLabel imagelabel;
      imagelabel = new JLabel(model.getImage(count));
      imagelabel.setBorder(new EtchedBorder());
      //add image to gridpanel
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 1;
      gbc.gridy = count;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.ipadx = 10;
      gbc.ipady = 10;
      gbc.insets = new Insets(5,5,5,5);
      scrollablepanel.add(imagelabel, gbc);
      //create buttons
      FlashingButton tempButton;
      tempButton = new FlashingButton(model.getString(count));
      buttons[count] = tempButton;
      tempButton.setFont(new Font("Dialog", Font.PLAIN, 24));
      tempButton.setBorder(new BevelBorder(BevelBorder.RAISED));
      //add button to gridpanel
      GridBagConstraints gbc2 = new GridBagConstraints();
      gbc2.gridx = 2;
      gbc2.gridy = count;
      gbc2.fill = GridBagConstraints.BOTH;
      // Only the button column takes extra width, so images keep their preferred size.
      gbc2.weightx = 1;
      gbc2.ipadx = 10;
      gbc2.ipady = 10;
      gbc2.insets = new Insets(5,5,5,5);
      scrollablepanel.add(tempButton, gbc2);
      //add listener
      tempButton.addActionListener(controller);
      tempButton.addFocusListener(new ButtonFocusListener(count));
    }
    //make the first button highlighted
    buttons[0].setHighlighted(true);
    highlightedButtonIndex = 0;
    
    //give the Component focus
    component.requestFocus();
  }
  
  /**
   * Buttons are matched by identity. The result is -1 for any object that is not one of these
   * buttons.
   */
  public int getButtonIndex(Object o){
    for(int count = 0; count < buttons.length; count++){
      if(buttons[count] == o)
        return count;
    }
    return -1;
  }
  
  public FlashingButton getButtonAt(int position){
    return buttons[position];
  }
  
  public int getHighlightedButtonIndex(){
    return highlightedButtonIndex;
  }
  
  /**
   * The old button must be switched off before the index is overwritten, or it would stay
   * highlighted.
   */
  public void setHighlightedButtonIndex(int input){
    //turn off the old flashing button
    buttons[highlightedButtonIndex].setHighlighted(false);
    //set the new highlighted button
    highlightedButtonIndex = input;
    //turn on the new flashing button
    buttons[highlightedButtonIndex].setHighlighted(true);
    
    //scroll so the highlighted button is in view
    
      int movement = buttons[input].getY() - (scrollpane.getHeight()/2) 
        + buttons[input].getHeight();
      // For example, a button at y=400 and 50 high in a 300-high pane gives 400-150+50=300. The
      // scroll bar's model keeps the value within its range.
      scrollpane.getVerticalScrollBar().setValue(movement);
    buttons[highlightedButtonIndex].requestFocus();
  }
  
  public FlashingButton getHighlightedButton(){
    return getButtonAt(getHighlightedButtonIndex());
  }
  public void setHighlightedButton(FlashingButton input){
    setHighlightedButtonIndex(getButtonIndex(input));
  }

  public JScrollPane getScrollPane() {
    return scrollpane;
  }
  
  //Event Handlers
  //------------------------------
  
  private class ButtonFocusListener implements FocusListener{
    /**
     * The row whose button this listener highlights when it gains focus.
     */
    int buttonIndex;
    
    public ButtonFocusListener(int buttonIndex){
      this.buttonIndex = buttonIndex;
    }
    public void focusGained(FocusEvent event) {
      setHighlightedButtonIndex(buttonIndex);
    }

    public void focusLost(FocusEvent event) {}
    
  }

  /**
   * The grid panel is rebuilt on every populateComponent call.
   */
  ScrollablePanel scrollablepanel;
}
