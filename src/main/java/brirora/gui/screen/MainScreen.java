/*
 * Builds the maximized main menu window: a grid of large FlashingButtons that open the score
 * wizard, a blank score, templates, a saved score, help, logout and, for administrators, the admin
 * screen. Each constructor first runs initComponents to create and lay out the buttons, then runs
 * init, which picks the starting highlight and binds the arrow, Space and Enter keys on the button
 * panel. The code keeps at most one button highlighted. The arrow handlers move the highlight
 * through keyHighlight using a fixed map of the grid, and mouseHighlight clears the lit button
 * before lighting a new one. A click and a Space or Enter press both reach the same do... method,
 * which lights that button and passes this frame to ScreenManager to change screens.
 */
package brirora.gui.screen;

import brirora.gui.buttons.FlashingButton;
import brirora.music.Score;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class MainScreen extends javax.swing.JFrame {

    private FlashingButton adminButton;
    /**
     * Holds jPanel1's WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map, which init fills with the
     * key-to-action-name bindings.
     */
    private InputMap inputMap;
    private final JFrame thisScreen = this;
    /**
     * False unless the boolean constructor sets it. init, all four arrow handlers,
     * spaceOrEnterKeyPressed and mouseHighlight read it to choose between the four-column grid
     * that includes flashingButton7 and the three-column grid without it.
     */
    private boolean isAdmin;

    /**
     * Leaves isAdmin false, so the non-admin branches handle navigation, while flashingButton7
     * stays in the panel. init's mouseHighlight(flashingButton1) clears the highlight set just
     * above and sets it again, so the wizard button ends up lit.
     */
    public MainScreen() {
        initComponents();
        flashingButton1.setHighlighted(true);
        init();
    }

    /**
     * isAdmin must be assigned before init, which reads it. initComponents does not read it, so
     * the assignment can follow that call.
     */
    public MainScreen(boolean isAdmin) {
        initComponents();
        this.isAdmin = isAdmin;
        if (!this.isAdmin) {
            // Once the admin button is removed, the 2-row GridLayout holds 6 buttons and computes
            // (6 + 2 - 1) / 2 = 3 columns. This gives rows 1,2,3 over 4,5,6, which is the shape
            // the non-admin arrow maps assume.
            jPanel1.remove(flashingButton7);

        }
        init();
   
    }

    /**
     * Creates every button and both panels and wires each button's click to its handler. The
     * fields are null until this runs, so it must come first in every constructor. Buttons are
     * added in the order 7,1,2,3,4,5,6, and that order fixes their grid cells.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        flashingButton7 = new FlashingButton();
        flashingButton1 = new FlashingButton();
        flashingButton2 = new FlashingButton();
        flashingButton3 = new FlashingButton();
        flashingButton4 = new FlashingButton();
        flashingButton5 = new FlashingButton();
        flashingButton6 = new FlashingButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Main Menu");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBackground(new java.awt.Color(182, 197, 209));
        // With a nonzero row count, GridLayout derives the column count from the number of
        // components. Seven buttons give (7 + 1) / 2 = 4 columns: 7,1,2,3 on top and 4,5,6 below,
        // with 10-pixel gaps.
        jPanel1.setLayout(new java.awt.GridLayout(2, 4, 10, 10));

        jPanel1.setBackground(new java.awt.Color(182, 197, 209));
        flashingButton7.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton7.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/Admin_large.gif")));
        flashingButton7.setText("<html><center>Administrator Options<html>");
        // Style 1 is Font.BOLD, at 24 points. Every button below uses the same font.
        flashingButton7.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton7.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton7ActionPerformed(evt);
            }
        });

        // Added first, so it takes the top-left cell. The first row only shifts when the boolean
        // constructor removes it.
        jPanel1.add(flashingButton7);

        flashingButton1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton1.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/wizard_large.gif")));
        flashingButton1.setText("<html><center>Make a Score<html> <html>(Wizard)<html>");
        flashingButton1.setToolTipText("Score Wizard");
        flashingButton1.setFocusTraversalPolicy(getFocusTraversalPolicy());
        flashingButton1.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(flashingButton1);

        flashingButton2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton2.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/Music_book_large.gif")));
        flashingButton2.setText("<html><center>Create a Default Score<html>");
        flashingButton2.setToolTipText("<html>Open a Blank Score<html>");
        flashingButton2.setFocusTraversalPolicy(getFocusTraversalPolicy());
        flashingButton2.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton2ActionPerformed(evt);
            }
        });

        jPanel1.add(flashingButton2);

        flashingButton3.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton3.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/music_large.gif")));
        flashingButton3.setText("<html><center>Open a Template<html>");
        flashingButton3.setToolTipText("Score Templates");
        flashingButton3.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton3ActionPerformed(evt);
            }
        });

        jPanel1.add(flashingButton3);

        flashingButton4.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton4.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/open_large.gif")));
        flashingButton4.setText("<html><center>Open a Score<html>");
        flashingButton4.setToolTipText("Open a Saved Score");
        flashingButton4.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton4ActionPerformed(evt);
            }
        });

        jPanel1.add(flashingButton4);

        flashingButton5.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton5.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/question_large.gif")));
        flashingButton5.setText("<html><center>Get Help<html>");
        flashingButton5.setToolTipText("Help");
        flashingButton5.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton5ActionPerformed(evt);
            }
        });

        jPanel1.add(flashingButton5);

        flashingButton6.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton6.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/stop_sign.gif")));
        flashingButton6.setText("<html><center>Logout<html>");
        flashingButton6.setToolTipText("Logout of Account");
        flashingButton6.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        flashingButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flashingButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton6ActionPerformed(evt);
            }
        });

        jPanel1.add(flashingButton6);

        // jPanel1 fills jPanel2 with a 10-pixel margin on every side, and the weights of 1.0 let
        // it take all extra space when the frame is maximized.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel2.add(jPanel1, gridBagConstraints);

        // jPanel2 fills the whole content pane in turn, so the button grid grows with the window.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel2, gridBagConstraints);

        // Sizes the frame to its preferred size. init then maximizes it.
        pack();
    }//GEN-END:initComponents

    /**
     * Each click handler only delegates to a do... method. That is the same method
     * spaceOrEnterKeyPressed calls, so mouse and keyboard share one path.
     */
    private void flashingButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton7ActionPerformed
       doAdminScreen();    
        
    }//GEN-LAST:event_flashingButton7ActionPerformed

    private void flashingButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton6ActionPerformed
          doExit();
    }//GEN-LAST:event_flashingButton6ActionPerformed

    private void flashingButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton5ActionPerformed
       doHelpScreen();
    }//GEN-LAST:event_flashingButton5ActionPerformed

    private void flashingButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton4ActionPerformed
              doOpenScreen();
    }//GEN-LAST:event_flashingButton4ActionPerformed

    private void flashingButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton3ActionPerformed
      doTemplateScreen();
    }//GEN-LAST:event_flashingButton3ActionPerformed

    private void flashingButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton2ActionPerformed
       doBlankScore();
    }//GEN-LAST:event_flashingButton2ActionPerformed

    private void flashingButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton1ActionPerformed
          doWizardScreen();
    }//GEN-LAST:event_flashingButton1ActionPerformed

    /**
     * Left empty. Key handling is done by the panel's input and action maps from init, not by this
     * frame listener.
     */
    final void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
    }//GEN-LAST:event_formKeyPressed

    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Ends the whole JVM, not only this window, when the frame is closed.
        System.exit(0);
    }//GEN-LAST:event_exitForm

    private void adminButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_adminButtonActionPerformed      
        doAdminScreen();
    }//GEN-LAST:event_adminButtonActionPerformed

    /**
     * Maximizes the frame, lights the starting button and binds the navigation keys. The bindings
     * call the *KeyPressed methods, which act on whichever button is currently lit.
     */
    private void init() {
        // MAXIMIZED_BOTH maximizes the frame both horizontally and vertically.
        this.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);

        // Administrators start on the admin button in the top-left cell, and others start on the
        // wizard button, which sits there once the admin button is removed.
        if (isAdmin) {
            mouseHighlight(flashingButton7);
            
        } else {
            
            mouseHighlight(flashingButton1);
            
        }
        
        // This condition makes the bindings fire whenever focus is on jPanel1 or one of its
        // buttons. keyHighlight and mouseHighlight keep focus there by calling requestFocus on the
        // newly lit button.
        inputMap = jPanel1.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // getKeyStroke(code, 0, false) means the key with no modifiers, fired on press rather than
        // on release. The string is just the key linking this input-map entry to the action-map
        // entry below.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "DOWN_KEY");
        jPanel1.getActionMap().put("DOWN_KEY", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                downKeyPressed();
            }
        });
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "UP_KEY");
        jPanel1.getActionMap().put("UP_KEY", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                upKeyPressed();
            }
        });
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
        jPanel1.getActionMap().put("LEFT_KEY", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                leftKeyPressed();
            }
        });
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
        jPanel1.getActionMap().put("RIGHT_KEY", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                rightKeyPressed();
            }
        });
        // Space and Enter are bound under different names to the same method, so either key
        // activates the lit button.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        jPanel1.getActionMap().put("SPACE_KEY", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                spaceOrEnterKeyPressed();
            }
        });
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        jPanel1.getActionMap().put("ENTER_KEY", new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                spaceOrEnterKeyPressed();
            }
        });
        // No focus traversal keys inside the panel; the arrow keys move the highlight
        jPanel1.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jPanel1.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
    }

    /**
     * Moves the highlight to the cell above. In the admin grid 4→7, 5→1 and 6→2, and a lit top-row
     * button does not move. These are separate ifs, not an else-if chain, but a target (7, 1 or 2)
     * is never tested later in the same call, so at most one move happens.
     */
    final void upKeyPressed() {
        if (isAdmin) {
            if (flashingButton4.getIsHighlighted()) {
                keyHighlight(flashingButton4, flashingButton7);
            }
            
            if (flashingButton5.getIsHighlighted()) {
                keyHighlight(flashingButton5, flashingButton1);
                
            }
            
            if (flashingButton6.getIsHighlighted()) {
                keyHighlight(flashingButton6, flashingButton2);
                
            }
            
        } else {
            // In the three-column grid 4→1, 5→2 and 6→3. Nothing changes when the lit button is in
            // the top row or when no button is lit.
            if (flashingButton4.getIsHighlighted()) {
                keyHighlight(flashingButton4, flashingButton1);
                
            } else if (flashingButton5.getIsHighlighted()) {
                keyHighlight(flashingButton5, flashingButton2);
                
            } else if (flashingButton6.getIsHighlighted()) {
                keyHighlight(flashingButton6, flashingButton3);
                
            } 
            
        }
    }

    /**
     * Moves the highlight to the cell below. In the admin grid 7→4, 1→5 and 2→6. Button 3 has no
     * cell beneath it in the four-column grid, so it also goes to 6. The targets 4, 5 and 6 are
     * never tested in this chain, so one press makes one move.
     */
    final void downKeyPressed() {
        if (isAdmin) {
            if (flashingButton7.getIsHighlighted()) {
                keyHighlight(flashingButton7, flashingButton4);
                
            } if (flashingButton1.getIsHighlighted()) {
                keyHighlight(flashingButton1, flashingButton5);
                
            } if (flashingButton2.getIsHighlighted()) {
                keyHighlight(flashingButton2, flashingButton6);
                
            } if (flashingButton3.getIsHighlighted()) {
                keyHighlight(flashingButton3, flashingButton6);
                
            }
        } else {
            // In the three-column grid 1→4, 2→5 and 3→6. A lit bottom-row button stays put.
            if (flashingButton1.getIsHighlighted()) {
                keyHighlight(flashingButton1, flashingButton4);
                
            } else if (flashingButton2.getIsHighlighted()) {
                keyHighlight(flashingButton2, flashingButton5);
                
            } else if (flashingButton3.getIsHighlighted()) {
                keyHighlight(flashingButton3, flashingButton6);
                
            } 
        }
    }

    /**
     * Moves the highlight one cell left within its row. In the admin grid 1→7, 2→1, 3→2, 5→4 and
     * 6→5. Buttons 7 and 4 are at the left edge and do not move.
     */
    final void leftKeyPressed() {
        if (isAdmin) {
            if (flashingButton1.getIsHighlighted()) {
                keyHighlight(flashingButton1, flashingButton7);
                
            } else if (flashingButton2.getIsHighlighted()) {
                keyHighlight(flashingButton2, flashingButton1);
                
            } else if (flashingButton3.getIsHighlighted()) {
                keyHighlight(flashingButton3, flashingButton2);
                
            } else if (flashingButton5.getIsHighlighted()) {
                keyHighlight(flashingButton5, flashingButton4);
                
            } else if (flashingButton6.getIsHighlighted()) {
                keyHighlight(flashingButton6, flashingButton5);
                
            }
            
        } else {
            // In the three-column grid the left edge is 1 and 4, so only 2, 3, 5 and 6 have a
            // branch.
            if (flashingButton2.getIsHighlighted()) {
                keyHighlight(flashingButton2, flashingButton1);
                
            } else if (flashingButton3.getIsHighlighted()) {
                keyHighlight(flashingButton3, flashingButton2);
                
            } else if (flashingButton5.getIsHighlighted()) {
                keyHighlight(flashingButton5, flashingButton4);
                
            } else if (flashingButton6.getIsHighlighted()) {
                keyHighlight(flashingButton6, flashingButton5);
                
            } 
        }
    }

    /**
     * Moves the highlight one cell right within its row. In the admin grid 7→1, 1→2, 2→3, 4→5 and
     * 5→6. Buttons 3 and 6 end their rows, so pressing right there does nothing, and pressing
     * right on 3 does not wrap to 4.
     */
    final void rightKeyPressed() {
        if (isAdmin) {
            if (flashingButton7.getIsHighlighted()) {
                keyHighlight(flashingButton7, flashingButton1);
                
            }  else if (flashingButton1.getIsHighlighted()) {
                keyHighlight(flashingButton1, flashingButton2);
                
            }  else if (flashingButton2.getIsHighlighted()) {
                keyHighlight(flashingButton2, flashingButton3);
                
            }
            
            else if (flashingButton4.getIsHighlighted()) {
                keyHighlight(flashingButton4, flashingButton5);
                
            } 
            
            else if (flashingButton5.getIsHighlighted()) {
                keyHighlight(flashingButton5, flashingButton6);
                
            }
            
        } else {
            
            // In the three-column grid 3 and 6 are the right edge, so only 1, 2, 4 and 5 have a
            // branch.
            if (flashingButton1.getIsHighlighted()) {
                keyHighlight(flashingButton1, flashingButton2);
                
            } else if (flashingButton2.getIsHighlighted()) {
                keyHighlight(flashingButton2, flashingButton3);
                
            }
            
            else if (flashingButton4.getIsHighlighted()) {
                keyHighlight(flashingButton4, flashingButton5);
                
            }
            
            else if (flashingButton5.getIsHighlighted()) {
                keyHighlight(flashingButton5, flashingButton6);
                
            } 
        }
    }

    /**
     * Runs the action of the lit button. If no button is lit, for example after doExit, the call
     * does nothing.
     */
    final void spaceOrEnterKeyPressed() {
        
        // Tested apart from the chain below. doAdminScreen keeps 7 lit through mouseHighlight, so
        // while 7 was the only lit button, the chain that follows finds none of 1..6 lit and runs
        // no second action.
        if (isAdmin && flashingButton7.getIsHighlighted()) {
            
            doAdminScreen();
            
        }
        
        if (flashingButton1.getIsHighlighted()) {
            
            doWizardScreen();
            
        } else if (flashingButton2.getIsHighlighted()) {
            
            doBlankScore();
            
        }
        
        else if (flashingButton3.getIsHighlighted()) {
            
            doTemplateScreen();
            
        }
        
        else if (flashingButton4.getIsHighlighted()) {
            
            doOpenScreen();
            
        }
        
        else if (flashingButton5.getIsHighlighted()) {
            
            doHelpScreen();
            
        }
        
        else if (flashingButton6.getIsHighlighted()) {
            
            doExit();
        }
        
    }
    
    /**
     * Used for arrow moves, where the caller already knows which button is lit. It turns off
     * exactly that one button and turns on the target.
     */
    private void keyHighlight(FlashingButton before, FlashingButton after){
        before.setHighlighted(false);
        after.setHighlighted(true);
        // Moving focus onto the new button keeps focus inside jPanel1, so the
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT bindings keep firing on the next key press.
        after.requestFocus();
    }
    
    /**
     * Used when the lit button is not known in advance, for a click or a Space/Enter action. It
     * clears 7 (admin only) and the first lit button among 1..6, then lights and focuses `after`.
     * Because 1..6 form an else-if chain, only one of them is cleared, so this relies on at most
     * one being lit. Example: wizard lit and Help clicked clears 1 and lights 5.
     */
    private void mouseHighlight(FlashingButton after) {
        
          // Button 7 is checked only in admin mode and outside the chain, so both 7 and one of
          // 1..6 are cleared if both happen to be lit.
          if (isAdmin && flashingButton7.getIsHighlighted()) {
            
            flashingButton7.setHighlighted(false);
            
        }
        
        if (flashingButton1.getIsHighlighted()) {
            
            flashingButton1.setHighlighted(false);
            
        } else if (flashingButton2.getIsHighlighted()) {
            
            flashingButton2.setHighlighted(false);
            
        }
        
        else if (flashingButton3.getIsHighlighted()) {
            
            flashingButton3.setHighlighted(false);
            
        }
        
        else if (flashingButton4.getIsHighlighted()) {
            
            flashingButton4.setHighlighted(false);
            
        }
        
        else if (flashingButton5.getIsHighlighted()) {
            
            flashingButton5.setHighlighted(false);
            
        }
        
        else if (flashingButton6.getIsHighlighted()) {
            
            flashingButton6.setHighlighted(false);
            
        }
        
        after.setHighlighted(true);
        after.requestFocus();
        
    }
    
    /**
     * Each do... method lights its own button before switching screens. The highlight then matches
     * the button that was used, whether it was reached by click or by key.
     */
    private void doAdminScreen() {
        
        mouseHighlight(flashingButton7);
        ScreenManager.showAdminScreen(this);
        
    }

    private void doWizardScreen() {
        
        mouseHighlight(flashingButton1);
        ScreenManager.showWizardScreen(this);
        
    }

    private void doTemplateScreen() {
        
        mouseHighlight(flashingButton3);
        ScreenManager.showTemplateScreen(this);
        
    }
    
    /**
     * Goes through mouseHighlight to clear whatever was lit, then also turns 6 off, leaving no
     * button lit. The arrow and Space/Enter handlers then do nothing until a click lights a button
     * again.
     */
    private void doExit() {
        
        mouseHighlight(flashingButton6);
        flashingButton6.setHighlighted(false);
        ScreenManager.showLoginScreen(this);
        
    }

    private void doBlankScore() {
        
        mouseHighlight(flashingButton2);
        // Passes null as the score, where doOpenScreen passes the score it loaded.
        ScreenManager.showCompositionScreen(this, null);
        
    }
    
    private void doOpenScreen() {
        
        mouseHighlight(flashingButton4);
        // When this returns null, no screen change happens, and the menu stays up with the Open
        // button lit.
        Score openScore = SimpleOpenDialog.getOpenScore();
        
        if (openScore != null) {
            
            ScreenManager.showCompositionScreen(this, openScore);
            
        }
        
    }
    
    private void doHelpScreen() {
        mouseHighlight(flashingButton5);
        // Unlike the other screen changes, this call is given no frame.
        ScreenManager.showHelpScreen();       
        
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private FlashingButton flashingButton1;
    private FlashingButton flashingButton2;
    private FlashingButton flashingButton3;
    private FlashingButton flashingButton4;
    private FlashingButton flashingButton5;
    private FlashingButton flashingButton6;
    /**
     * Always constructed, even when the boolean constructor removes it from jPanel1. The highlight
     * code only tests it when isAdmin is true, except in initComponents where its listener is
     * wired regardless.
     */
    private FlashingButton flashingButton7;
    /**
     * Holds the button grid and the key bindings, and its focus traversal keys are emptied in
     * init.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * Outer panel that gives jPanel1 its margin and the shared background colour.
     */
    private javax.swing.JPanel jPanel2;
    // End of variables declaration//GEN-END:variables    
}
