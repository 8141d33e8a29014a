/*
 * Declares a flashing button subtype that adds no members of its own.
 */
package brirora.gui.buttons;

public class TrackSummaryButton extends FlashingButton {
}
