package brirora.gui.view;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.controller.AbstractController;
import brirora.gui.model.AbstractModel;
import brirora.gui.model.CompositionModel;
import brirora.gui.panel.ScrollablePanel;
import brirora.gui.panel.TrackPanel;
import brirora.gui.screen.CompositionScreen;
import brirora.music.Score;
import brirora.music.Staff;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class CompositionView extends AbstractView {
  
  private boolean basicSetupDone = false;
  
  private Vector trackPanels = new Vector();
  private Vector staffLabels = new Vector();

  private JScrollPane scrollPane;
  private ScrollablePanel trackPanelContainer;
  
  private CompositionScreen parent = null;

  public CompositionView(AbstractModel model) {
    super(model);
    init();
  }

  public CompositionView(AbstractModel model, Container component) {
    super(model, component);
    init();
  }

  public CompositionView(AbstractModel model, AbstractController controller, Container component) {
    super(model, controller, component);
    init();
  }
  
  private void init(){
    
  }
  
  public void setParent(CompositionScreen screen){
    parent = screen;
  }

  public void populateComponent() {
    if(basicSetupDone == false){
      doBasicSetup();
    }
    
    //populate panels or make more if we need to.
    //let's make sure we have enough track-panels
    int numberOfTracks = ((CompositionModel)model).getScore().getNumStaves();
    while(numberOfTracks > trackPanels.size()){
      //make a new label for the staffName
      JLabel staffName = new JLabel();
      staffName.setFont(new Font("dialog", Font.PLAIN, 24));
      staffName.setVerticalAlignment(SwingConstants.TOP);
      //add the new label to the container
      GridBagConstraints labelGbc = new GridBagConstraints();
      labelGbc.gridx = 0;
      labelGbc.gridy = trackPanels.size();
      labelGbc.insets = new Insets(10,5,10,5);
      labelGbc.fill = GridBagConstraints.BOTH;
      trackPanelContainer.add(staffName, labelGbc);
      //save the label
      staffLabels.add(staffName);
      
      //make a new track-panel
      TrackPanel trackPanel = new TrackPanel();
      //add the track panel to the container
      GridBagConstraints panelGbc = new GridBagConstraints();
      panelGbc.gridx = 1;
      panelGbc.gridy = trackPanels.size();
      panelGbc.insets = new Insets(10,5,10,5);
      panelGbc.fill = GridBagConstraints.BOTH;
      trackPanelContainer.add(trackPanel, panelGbc);
      //save the track panel
      trackPanels.add(trackPanel);
      //set the owner
      trackPanel.setOwner(parent);
      
      //make sure the panel is formatted correctly
      trackPanelContainer.setOpaque(true);
      parent.setBackground(new Color(182,197,209));
    }
    //or if we have too many
    while(numberOfTracks < trackPanels.size()){
      ((TrackPanel)trackPanels.lastElement()).cleanUp();
      trackPanelContainer.remove(((TrackPanel)trackPanels.lastElement()));
      trackPanelContainer.remove(((JLabel)staffLabels.lastElement()));
      trackPanels.remove(trackPanels.lastElement());
      staffLabels.remove(staffLabels.lastElement());
    }
    //now let's get the updated data and refresh the panels
    refreshTrackPanels();
    
    //redo the layout after all this wiping and adding of components
    parent.validate();
  }
  
  public void refreshTrackPanels(){
    Score score = ((CompositionModel)model).getScore();
    //populate the tracks on the panels
    for(int count = 0; count < score.getNumStaves(); count++){
      Staff staff = score.getStaff(count);
      ((JLabel)staffLabels.elementAt(count)).setText(staff.getStaffName());
      if(staff.getNumMeasures() > 0)
        ((TrackPanel)trackPanels.elementAt(count)).setMeasure(
                staff.getMeasure(((CompositionModel)model).getMeasureNumber()));
      else
        throw new ArrayIndexOutOfBoundsException("There are no measures in the " 
          + "track you are trying to populate.");
    }
  }
  
  public TrackPanel getTrackPanelAt(int index){
    return (TrackPanel)trackPanels.elementAt(index);
  }
  
  public int getIndexOfTrackPanel(TrackPanel trackPanel){
    return trackPanels.indexOf(trackPanel);
  }
  
  public void scrollToVisible(TrackPanel panel){
    //scroll to the panel we just  selected or deselected
    parent.validate();
    int y = panel.getY() - (scrollPane.getHeight() - panel.getHeight())/2;
    scrollPane.getVerticalScrollBar().setValue(y);
  }
  
  public void scrollToVisible(FlashingButton button){
    parent.validate();
    int x = button.getX() + button.getParent().getX() - button.getParent().getWidth()/2;
    scrollPane.getHorizontalScrollBar().setValue(x);
  }
  
  public void doBasicSetup(){
    //clean up and set basic stuff up
    component.removeAll();
    component.setLayout(new GridLayout(1,1));
    //set up our scrollable panel and it's scrollPane
    trackPanelContainer = new ScrollablePanel();
    trackPanelContainer.setLayout(new GridBagLayout());
    trackPanelContainer.setScrollableTracksViewportHeight(false);
    trackPanelContainer.setScrollableTracksViewportWidth(false);
    
    scrollPane = new JScrollPane(trackPanelContainer);
    component.add(scrollPane);
    KeyAssignments.stopStealingKeys(scrollPane);
    
    scrollPane.getViewport().setBackground(new Color(182,197,209));
    trackPanelContainer.setBackground(new Color(182,197,209));
    
    basicSetupDone = true;
  }

  public JScrollBar getScrollBar() {
    return scrollPane.getVerticalScrollBar();
  }
}
