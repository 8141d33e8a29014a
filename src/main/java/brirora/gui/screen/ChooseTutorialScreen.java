/*
 * Shows a maximized frame where the user builds an ordered chain of tutorials by moving names
 * between a list to choose from and a list of chosen tutorials. init reads the names from a
 * TutorialConstructor. The Add and Remove buttons, or Space and Enter, move the selected name
 * between the two Vectors and reload both JLists. Navigation is keyboard-driven: arrow-key
 * bindings on containerJPanel move a highlight among the four FlashingButtons and move focus
 * between the lists, and Tab traversal is turned off. Ok builds the tutorial list from the chosen
 * names in order and hands it to ScreenManager; Cancel returns to the main screen.
 */
package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.tutorial.TutorialConstructor;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

/**
 * This screen enables you to create a list of tutorials
 * that are chained together.
 *
 */
public class ChooseTutorialScreen extends javax.swing.JFrame {

  /**
   * Created in init. It supplies the starting names and, on Ok, turns the chosen names into the
   * tutorial list.
   */
  private TutorialConstructor tutorialConstructor;  //the holder of all the tutorials coded for
  /**
   * Input map of containerJPanel for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the key bindings fire
   * while focus is on any list or button inside that panel.
   */
  private InputMap inputMap;
  /**
   * Element order is chain order: addToList appends to the end, and doOk passes the Vector in this
   * order.
   */
  private Vector chosenTutorialNames; //tutorials chosen from the list of tutorials to be chained
  /**
   * The Vector returned by getTutorialNames. addToList and removeFromList change it in place and
   * then reload chooseATutorialJList from it.
   */
  private Vector chooseFromTutorialNames; //list of tutorials to choose from to chain
  
  /** Creates new form ChooseTutorialScreen */
  public ChooseTutorialScreen() {
    // initComponents must run first, because init uses the lists, buttons and panel that it
    // creates.
    initComponents();
    init();
  }
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    // Builds containerJPanel from jPanel3 (labels, both lists, Add and Remove) and jPanel2 (Ok and
    // Cancel), all laid out with GridBagLayout.
    containerJPanel = new javax.swing.JPanel();
    jPanel2 = new javax.swing.JPanel();
    okFlashingButton = new brirora.gui.buttons.FlashingButton();
    cancelFlashingButton = new brirora.gui.buttons.FlashingButton();
    jPanel3 = new javax.swing.JPanel();
    jScrollPane1 = new javax.swing.JScrollPane();
    chooseATutorialJList = new javax.swing.JList();
    jScrollPane2 = new javax.swing.JScrollPane();
    chosenTutorialsJList = new javax.swing.JList();
    addFlashingButton = new brirora.gui.buttons.FlashingButton();
    removeFlashingButton = new brirora.gui.buttons.FlashingButton();
    jPanel4 = new javax.swing.JPanel();
    jPanel5 = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    jLabel2 = new javax.swing.JLabel();
    jPanel6 = new javax.swing.JPanel();
    
    // Closing the window only disposes this frame through exitForm; it does not go through
    // doCancel.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    });
    
    containerJPanel.setLayout(new java.awt.GridBagLayout());
    
    jPanel2.setLayout(new java.awt.GridBagLayout());
    
    okFlashingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
    okFlashingButton.setText("Ok");
    okFlashingButton.setFont(new java.awt.Font("Dialog", 1, 24));
    okFlashingButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        okFlashingButtonActionPerformed(evt);
      }
    });
    
    // Ok sits in column 0 and Cancel in column 1. Both have weightx 1.0, so they split the row's
    // width equally and fill their cells.
    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    jPanel2.add(okFlashingButton, gridBagConstraints1);
    
    cancelFlashingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
    cancelFlashingButton.setText("Cancel");
    cancelFlashingButton.setFont(new java.awt.Font("Dialog", 1, 24));
    cancelFlashingButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelFlashingButtonActionPerformed(evt);
      }
    });
    
    java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints2.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    jPanel2.add(cancelFlashingButton, gridBagConstraints2);
    
    // jPanel2 gets weighty 0.05 against 1.0 for jPanel3, so almost all spare height goes to the
    // lists rather than to the Ok and Cancel row.
    java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.gridy = 1;
    gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints8.weighty = 0.05;
    containerJPanel.add(jPanel2, gridBagConstraints8);
    
    jPanel3.setLayout(new java.awt.GridBagLayout());
    
    jScrollPane1.setViewportBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
    // A zero minimum and preferred size lets GridBagLayout size the scroll pane from the weights
    // alone, whatever the length of the names. Both lists have weightx 1.5 and the middle column
    // 1.0, so 400 spare pixels split about 150, 100 and 150.
    jScrollPane1.setMinimumSize(new java.awt.Dimension(0, 0));
    jScrollPane1.setPreferredSize(new java.awt.Dimension(0, 0));
    chooseATutorialJList.setFont(new java.awt.Font("Dialog", 1, 24));
    jScrollPane1.setViewportView(chooseATutorialJList);
    
    java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 1;
    // gridheight 5 spans rows 1 to 5, beside the middle column's stack: spacer jPanel6 in row 2,
    // Add in row 3, Remove in row 4 and spacer jPanel5 in row 5.
    gridBagConstraints3.gridheight = 5;
    gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.5;
    gridBagConstraints3.weighty = 0.75;
    gridBagConstraints3.insets = new java.awt.Insets(0, 5, 5, 5);
    jPanel3.add(jScrollPane1, gridBagConstraints3);
    
    jScrollPane2.setViewportBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
    jScrollPane2.setMinimumSize(new java.awt.Dimension(0, 0));
    jScrollPane2.setPreferredSize(new java.awt.Dimension(0, 0));
    chosenTutorialsJList.setFont(new java.awt.Font("Dialog", 1, 24));
    jScrollPane2.setViewportView(chosenTutorialsJList);
    
    java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
    gridBagConstraints4.gridx = 2;
    gridBagConstraints4.gridy = 1;
    gridBagConstraints4.gridheight = 5;
    gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints4.weightx = 1.5;
    gridBagConstraints4.weighty = 0.75;
    gridBagConstraints4.insets = new java.awt.Insets(0, 5, 5, 5);
    jPanel3.add(jScrollPane2, gridBagConstraints4);
    
    addFlashingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
    addFlashingButton.setText("Add");
    addFlashingButton.setFont(new java.awt.Font("Dialog", 1, 24));
    // Minimum and maximum are 162x42 but the preferred size is zero, so the button's cell grows
    // from its weights and fill BOTH.
    addFlashingButton.setMaximumSize(new java.awt.Dimension(162, 42));
    addFlashingButton.setMinimumSize(new java.awt.Dimension(162, 42));
    addFlashingButton.setPreferredSize(new java.awt.Dimension(0, 0));
    addFlashingButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        addFlashingButtonActionPerformed(evt);
      }
    });
    
    java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
    gridBagConstraints5.gridx = 1;
    gridBagConstraints5.gridy = 3;
    gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints5.weightx = 1.0;
    gridBagConstraints5.weighty = 0.5;
    jPanel3.add(addFlashingButton, gridBagConstraints5);
    
    removeFlashingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
    removeFlashingButton.setText("Remove");
    removeFlashingButton.setFont(new java.awt.Font("Dialog", 1, 24));
    removeFlashingButton.setPreferredSize(new java.awt.Dimension(0, 0));
    removeFlashingButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        removeFlashingButtonActionPerformed(evt);
      }
    });
    
    java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
    gridBagConstraints6.gridx = 1;
    gridBagConstraints6.gridy = 4;
    gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints6.weightx = 1.0;
    gridBagConstraints6.weighty = 0.5;
    jPanel3.add(removeFlashingButton, gridBagConstraints6);
    
    // Empty spacer in row 0 of the middle column, between the two labels.
    jPanel4.setMinimumSize(new java.awt.Dimension(0, 0));
    jPanel4.setPreferredSize(new java.awt.Dimension(0, 0));
    java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
    gridBagConstraints18.gridx = 1;
    gridBagConstraints18.gridy = 0;
    gridBagConstraints18.fill = java.awt.GridBagConstraints.BOTH;
    jPanel3.add(jPanel4, gridBagConstraints18);
    
    // jPanel5 below Remove and jPanel6 above Add each have weighty 1.0, against 0.5 for each
    // button row, so spare height is shared out around the two buttons.
    jPanel5.setMinimumSize(new java.awt.Dimension(0, 0));
    jPanel5.setPreferredSize(new java.awt.Dimension(0, 0));
    java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
    gridBagConstraints21.gridx = 1;
    gridBagConstraints21.gridy = 5;
    gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints21.weightx = 1.0;
    gridBagConstraints21.weighty = 1.0;
    jPanel3.add(jPanel5, gridBagConstraints21);
    
    // Fill HORIZONTAL stretches the label across its column despite the 66-pixel width. The SOUTH
    // anchor keeps it just above its list.
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 24));
    jLabel1.setText("Choose a tutorial");
    jLabel1.setMaximumSize(new java.awt.Dimension(66, 32));
    jLabel1.setMinimumSize(new java.awt.Dimension(66, 32));
    jLabel1.setPreferredSize(new java.awt.Dimension(66, 32));
    java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
    gridBagConstraints22.gridx = 0;
    gridBagConstraints22.gridy = 0;
    gridBagConstraints22.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints22.anchor = java.awt.GridBagConstraints.SOUTH;
    jPanel3.add(jLabel1, gridBagConstraints22);
    
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 24));
    jLabel2.setText("Chosen tutorials");
    jLabel2.setMaximumSize(new java.awt.Dimension(66, 32));
    jLabel2.setMinimumSize(new java.awt.Dimension(66, 32));
    jLabel2.setPreferredSize(new java.awt.Dimension(66, 32));
    java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
    gridBagConstraints23.gridx = 2;
    gridBagConstraints23.gridy = 0;
    gridBagConstraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints23.anchor = java.awt.GridBagConstraints.SOUTH;
    jPanel3.add(jLabel2, gridBagConstraints23);
    
    java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
    gridBagConstraints25.gridx = 1;
    gridBagConstraints25.gridy = 2;
    gridBagConstraints25.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints25.weightx = 1.0;
    gridBagConstraints25.weighty = 1.0;
    jPanel3.add(jPanel6, gridBagConstraints25);
    
    java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
    gridBagConstraints7.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints7.weightx = 1.0;
    gridBagConstraints7.weighty = 1.0;
    containerJPanel.add(jPanel3, gridBagConstraints7);
    
    getContentPane().add(containerJPanel, java.awt.BorderLayout.CENTER);
    
    // pack gives an initial size. init later maximizes the frame with setExtendedState.
    pack();
  }//GEN-END:initComponents
  
  /**
   * The mouse handlers below only delegate, so a click and the matching key press run the same
   * code.
   */
  private void cancelFlashingButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelFlashingButtonActionPerformed
    doCancel();
  }//GEN-LAST:event_cancelFlashingButtonActionPerformed
  
  private void okFlashingButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okFlashingButtonActionPerformed
    doOk();
  }//GEN-LAST:event_okFlashingButtonActionPerformed
  
  private void removeFlashingButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeFlashingButtonActionPerformed
    removeFromList();
  }//GEN-LAST:event_removeFlashingButtonActionPerformed
  
  private void addFlashingButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addFlashingButtonActionPerformed
    addToList();
  }//GEN-LAST:event_addFlashingButtonActionPerformed
  
  /** Dispose of this window */
  final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
    dispose();
  }//GEN-LAST:event_exitForm
  
  private void init() {
    // Fills the screen on both axes. This overrides the size that pack set.
    setExtendedState(Frame.MAXIMIZED_BOTH);
    
    tutorialConstructor = new TutorialConstructor();
    chosenTutorialNames = new Vector();
    // The list model is backed by this Vector. After each change, setListData is called again so
    // that the JList shows the new contents.
    chooseFromTutorialNames = tutorialConstructor.getTutorialNames();
    
    chooseATutorialJList.setListData(chooseFromTutorialNames);
    // Focus starts in the left list with its first name selected. With no names,
    // setSelectedIndex(0) selects nothing, because JList ignores an index that is not below its
    // size.
    chooseATutorialJList.requestFocus();
    chooseATutorialJList.setSelectedIndex(0);
    
    // Tab and arrow handling is adjusted before the bindings are installed, so the lists and
    // scroll panes leave those keys to the handlers below.
    stopStealingKeys();
    
    setupActionMaps();
  }
  
  //unhighlight whatever button is highlighted, at same time
  //highlight the button to the top of the present one
  //if the ok button is highlighted, select chooseATutorialJList so
  //scrolling up through the tutorials is possible
  final void upKeyPressed() {
    // From Add, Up has no branch and does nothing. From Cancel, Up goes to the chosen list when it
    // has names and to Remove when it is empty.
    if(removeFlashingButton.getIsHighlighted()){
      keyHighlight(removeFlashingButton, addFlashingButton);
    }else if(okFlashingButton.getIsHighlighted()){
      okFlashingButton.setHighlighted(false);
      chooseATutorialJList.requestFocus();
      chooseATutorialJList.setSelectedIndex(0);
    }else if(cancelFlashingButton.getIsHighlighted()
    && !chosenTutorialNames.isEmpty()){
      cancelFlashingButton.setHighlighted(false);
      chosenTutorialsJList.requestFocus();
      chosenTutorialsJList.setSelectedIndex(0);
    }else if(cancelFlashingButton.getIsHighlighted()
    && chosenTutorialNames.isEmpty()){
      keyHighlight(cancelFlashingButton, removeFlashingButton);
    }
  }//end upKeyPressed
  
  private void addToList(){
    // getSelectedIndex is -1 when nothing is selected, and then nothing moves. For example, with
    // [A, B, C] and B selected, B is removed and appended, leaving [A, C] and chosen [..., B]; the
    // selection then returns to A.
    int selectedIndex = chooseATutorialJList.getSelectedIndex();
    if(selectedIndex != -1){
      chosenTutorialNames.addElement
      (chooseFromTutorialNames.remove(selectedIndex));
      chosenTutorialsJList.setListData(chosenTutorialNames);
      chooseATutorialJList.setListData(chooseFromTutorialNames);
      //default to the top
      chooseATutorialJList.setSelectedIndex(0);
    }
    // Focus always ends on a highlighted Add, even when nothing moved. Because the left list keeps
    // index 0 selected, repeated Space or Enter keeps moving the current top name across.
    addFlashingButton.setHighlighted(true);
    addFlashingButton.requestFocus();
  }
  
  private void removeFromList(){
    // For example, with chosen [A, B, C] and C selected, C goes to the end of the choose list, and
    // B becomes selected as the entry above it.
    int selectedIndex = chosenTutorialsJList.getSelectedIndex();
    if(selectedIndex != -1){
      //add to the bottom of the list
      chooseFromTutorialNames.add
      (chosenTutorialNames.remove(selectedIndex));
      chosenTutorialsJList.setListData(chosenTutorialNames);
      chooseATutorialJList.setListData(chooseFromTutorialNames);
      // This is true when selectedIndex is above 0. Removing index 0 keeps index 0 selected, which
      // is the next name. When the chosen list becomes empty, JList ignores setSelectedIndex(0).
      if(selectedIndex-1 != -1){
        //default to the tutorial above this one
        chosenTutorialsJList.setSelectedIndex(selectedIndex-1);
      }else{//first tutorial in the list
        chosenTutorialsJList.setSelectedIndex(0);
      }
    }
    // Focus always ends on a highlighted Remove, so repeated Space or Enter keeps removing names
    // from the chosen list.
    removeFlashingButton.setHighlighted(true);
    removeFlashingButton.requestFocus();
  }
  
  /**
   * Highlighted buttons are checked before list focus, so a lit button takes the key even if a
   * list also reports focus. With neither a lit button nor a focused list, the key does nothing.
   */
  final void spaceOrEnterKeyPressed(){
    if(addFlashingButton.getIsHighlighted()){
      addToList();
    }else if(removeFlashingButton.getIsHighlighted()){
      removeFromList();
    }else if(okFlashingButton.getIsHighlighted()){
      doOk();
    }else if(cancelFlashingButton.getIsHighlighted()){
      doCancel();
    }else if(chooseATutorialJList.hasFocus()){
      addToList();
    }else if(chosenTutorialsJList.hasFocus()){
      removeFromList();
    }
  }
  
  /**
   * The names go to getTutorialList in chosen order, so the tutorials run in the order they were
   * added. The frame is disposed only after ScreenManager.showTutorialDialogue returns.
   */
  private void doOk(){
    ScreenManager.showTutorialDialogue(this,
    tutorialConstructor.getTutorialList(chosenTutorialNames));
    dispose();
  }
  
  /**
   * Unlike doOk, this method does not call dispose itself.
   */
  private void doCancel(){
    ScreenManager.showMainScreen(this);
  }
  
  /**
   * Down steps from Add to Remove to Ok. From Ok, Cancel or either list, Down has no branch and
   * does nothing.
   */
  final void downKeyPressed(){
    if(addFlashingButton.getIsHighlighted()){
      keyHighlight(addFlashingButton, removeFlashingButton);
    }else if(removeFlashingButton.getIsHighlighted()){
      keyHighlight(removeFlashingButton, okFlashingButton);
    }
  }
  
  /**
   * From the chosen list, Left lights Remove. From Add or Remove, it returns to the choose list,
   * or to Ok when that list is empty. From Cancel, it moves to Ok.
   */
  final void leftKeyPressed(){
    if(chosenTutorialsJList.hasFocus()){
      removeFlashingButton.requestFocus();
      removeFlashingButton.setHighlighted(true);
    }else if(addFlashingButton.getIsHighlighted()
    || removeFlashingButton.getIsHighlighted()){
      // Clears whichever of Add and Remove is lit before focus leaves the middle column.
      unHighlight();
      if(!chooseFromTutorialNames.isEmpty()){
        chooseATutorialJList.requestFocus();
      }else{
        okFlashingButton.setHighlighted(true);
        okFlashingButton.requestFocus();
      }
    }else if(cancelFlashingButton.getIsHighlighted()){
      keyHighlight(cancelFlashingButton, okFlashingButton);
    }
  }
  
  /**
   * From Add or Remove, Right reaches the chosen list only when it has names. Otherwise none of
   * these branches match and focus stays put.
   */
  final void rightKeyPressed(){
    if(chooseATutorialJList.hasFocus()){
      addFlashingButton.requestFocus();
      addFlashingButton.setHighlighted(true);
    }else if((addFlashingButton.getIsHighlighted()
    || removeFlashingButton.getIsHighlighted())
    && !chosenTutorialNames.isEmpty()){
      unHighlight();
      chosenTutorialsJList.requestFocus();
      // This resets the chosen list to its first name whenever it is entered from the buttons.
      chosenTutorialsJList.setSelectedIndex(0);
    }else if(okFlashingButton.getIsHighlighted()){
      keyHighlight(okFlashingButton, cancelFlashingButton);
    }
  }
  
  /**
   * Moves highlight and focus together, so the lit button is also the focused one when
   * spaceOrEnterKeyPressed checks it.
   */
  private void keyHighlight(FlashingButton oneButton, FlashingButton nextButton){
    oneButton.setHighlighted(false);
    nextButton.setHighlighted(true);
    nextButton.requestFocus();
  }
  
  private void setupActionMaps() {
    // A false onKeyRelease means each binding fires on key press. Space and Enter share one
    // handler, so either key activates the current item.
    inputMap = containerJPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    //down arrow key
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "DOWN_KEY");
    containerJPanel.getActionMap().put("DOWN_KEY", new AbstractAction(){
      public void actionPerformed(ActionEvent e){
        downKeyPressed();
      }
    });
    //up arrow key
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "UP_KEY");
    containerJPanel.getActionMap().put("UP_KEY", new AbstractAction(){
      public void actionPerformed(ActionEvent e){
        upKeyPressed();
      }
    });
    //left arrow key
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
    containerJPanel.getActionMap().put("LEFT_KEY", new AbstractAction(){
      public void actionPerformed(ActionEvent e){
        leftKeyPressed();
      }
    });
    //right arrow key
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
    containerJPanel.getActionMap().put("RIGHT_KEY", new AbstractAction(){
      public void actionPerformed(ActionEvent e){
        rightKeyPressed();
      }
    });
    //spacebar
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
    containerJPanel.getActionMap().put("SPACE_KEY", new AbstractAction(){
      public void actionPerformed(ActionEvent e){
        spaceOrEnterKeyPressed();
      }
    });
    //enter key
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
    containerJPanel.getActionMap().put("ENTER_KEY", new AbstractAction(){
      public void actionPerformed(ActionEvent e){
        spaceOrEnterKeyPressed();
      }
    });
  }
  
  /**
   * Empty traversal key sets stop Tab and Shift+Tab from moving focus inside containerJPanel.
   * Focus moves only through the arrow handlers.
   */
  private void stopStealingKeys()    {
    //prevent tab key from traversing  focus
    containerJPanel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
    containerJPanel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
    
    KeyAssignments.stopStealingTab(jScrollPane1);
    KeyAssignments.stopStealingTab(jScrollPane2);
    
    // The left list gets the Right call and the right list the Left call, matching the directions
    // that rightKeyPressed and leftKeyPressed use to leave each list.
    KeyAssignments.stopStealingRight(chooseATutorialJList);
    KeyAssignments.stopStealingLeft(chosenTutorialsJList);
    KeyAssignments.stopStealingKeys(jScrollPane1);
    KeyAssignments.stopStealingKeys(jScrollPane2);
  }
  
  /**
   * @param args the command line arguments
   */
  public static void main(String args[]) {
    // Runs the screen by itself, with a fresh TutorialConstructor and no caller.
    new ChooseTutorialScreen().show();
  }
  
  /**
   * Checks in the order Add, Remove, Ok, Cancel and clears only the first lit button found. This
   * is enough while keyHighlight keeps just one button lit.
   */
  private void unHighlight(){
    if(addFlashingButton.getIsHighlighted()){
      addFlashingButton.setHighlighted(false);
    }else if(removeFlashingButton.getIsHighlighted()){
      removeFlashingButton.setHighlighted(false);
    }else if(okFlashingButton.getIsHighlighted()){
      okFlashingButton.setHighlighted(false);
    }else if(cancelFlashingButton.getIsHighlighted()){
      cancelFlashingButton.setHighlighted(false);
    }
  }
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JPanel jPanel6;
  /**
   * jPanel4, jPanel5 and jPanel6 are empty spacer panels in the middle column of jPanel3. They
   * hold no components and only take up layout space.
   */
  private javax.swing.JPanel jPanel5;
  private javax.swing.JPanel jPanel4;
  private brirora.gui.buttons.FlashingButton addFlashingButton;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JList chooseATutorialJList;
  private javax.swing.JScrollPane jScrollPane2;
  private javax.swing.JList chosenTutorialsJList;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JPanel containerJPanel;
  private javax.swing.JPanel jPanel3;
  private brirora.gui.buttons.FlashingButton removeFlashingButton;
  private javax.swing.JPanel jPanel2;
  private brirora.gui.buttons.FlashingButton okFlashingButton;
  private brirora.gui.buttons.FlashingButton cancelFlashingButton;
  // End of variables declaration//GEN-END:variables
  
}
