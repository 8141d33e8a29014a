/*
 * A JPanel that can serve as a scroll pane's view, reporting fixed scroll steps and letting
 * callers choose whether it is sized to the viewport's width or height.
 */
package brirora.gui.panel;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

public class ScrollablePanel extends JPanel implements Scrollable {

	/**
	 * Both start false, so the panel keeps its preferred size and scrolls rather than being fitted
	 * to the viewport.
	 */
	private boolean	scrollableTracksViewportHeight = false;
	private boolean	scrollableTracksViewportWidth = false;

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	/**
	 * The step is the same for either orientation and direction.
	 */
	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return 100;
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		return 10;
	}

	public void	setScrollableTracksViewportHeight(boolean	tracksHeight) {
		scrollableTracksViewportHeight = tracksHeight;
	}

	public void	setScrollableTracksViewportWidth(boolean tracksWidth) {
		scrollableTracksViewportWidth = tracksWidth;
	}

	public boolean getScrollableTracksViewportHeight() {
		return scrollableTracksViewportHeight;
	}

	public boolean getScrollableTracksViewportWidth() {
		return scrollableTracksViewportWidth;
	}
}
