package brirora.gui.model;

/**
 * A plain model with no behaviour beyond AbstractModel.
 */
public class Model 
     extends AbstractModel {
}
