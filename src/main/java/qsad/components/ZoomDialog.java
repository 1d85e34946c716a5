package qsad.components;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *<p>
 *A Zoom Dialog Panel.
 *</p>
 */
public class ZoomDialog extends QChemDialog implements ItemListener {
    
    /**
     * This is the object the zoom buttons and fields act on.
     */
    Zoomable zoomable;
    Frame parent;
    
    /**
     *The button that enlarges an image.
     */
    protected Button zoom_in = new Button("Zoom In");
    
    /**
     *The button that reduces an image.
     */
    protected Button zoom_out= new Button("Zoom Out");
    
    protected Label factor_label = new Label("Factor: ");
    protected TextField factor_field = new TextField("1",6);
    
    protected CheckboxGroup typeGroup = new CheckboxGroup();
    
    /**
     *A checkbox indicating that the zoom factor should be a
     *magnification factor.
     */
    protected Checkbox magnify_box = new Checkbox("Magnify", true, typeGroup);
    
    /**
     *A checkbox indicating that the zoom factor should be a
     *reduction factor.
     */
    protected Checkbox reduce_box = new Checkbox("Reduce", false, typeGroup);
    
    /**
     *A field to adjust the screen size.
     */
    protected TextField screensize_field = new TextField("400",6);
    
    /**
     *A field to adjust the range of the plot.
     */
    protected TextField max_field = new TextField("1.0",8);
    
    /**
     *A field to adjust the range of the plot.
     */
    protected TextField min_field = new TextField("-1.0",8);
    
    /**
     * This marks the zoomed component's layout stale, then validates the parent so the new size is
     * laid out again.
     */
    protected void zoomableChanged() {
        if (zoomable instanceof Component)
            ((Component)zoomable).invalidate();
        parent.validate();
    }
    
    /**
     *Construct a Zoom Dialog given the Zoomable object and the parent.
     *@param zoomable the interface to the object being zoomed.
     *@param parent the parent of the dialog.
     */
    public ZoomDialog(Zoomable zoomable, Frame parent) {
        // Passing false makes the dialog modeless, so the plot stays usable while the dialog is
        // open.
        super(parent, "Zoom", false);
        
        // This must be assigned before reset(), because reset() reads the current values from
        // zoomable.
        this.zoomable = zoomable;
        this.parent = parent;
        
        // This fills the fields from zoomable before any listener is attached, so filling them
        // triggers no ok().
        reset();
        
        magnify_box.addItemListener(this);
        reduce_box.addItemListener(this);
        
        zoom_in.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ZoomDialog.this.zoomable.zoomIn();
                ZoomDialog.this.zoomableChanged();
            }
        });
        
        zoom_out.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ZoomDialog.this.zoomable.zoomOut();
                ZoomDialog.this.zoomableChanged();
            }
        });

        // Create the Zoom Controls.
        Container buttons = new Panel();
        buttons.setLayout(new FlowLayout());
        buttons.add(factor_label);
        buttons.add(factor_field);
        buttons.add(magnify_box);
        buttons.add(reduce_box);
        
        Container panel = new Panel();
        panel.setLayout(new FlowLayout());
        panel.add(zoom_in);
        panel.add(zoom_out);

        addTableRow(center,buttons,panel);
        addTableRow(center,new Label("Screensize (pixels):"),screensize_field);
        addTableRow(center,new Label("Max. Value (eV):"),max_field);
        addTableRow(center,new Label("Min. Value (eV):"),min_field);
        
        showit();
    }
    
    protected void ok() {
        // These defaults are used, and written back into the field, when the field text will not
        // parse.
        int screensize = 200;
        double min = -13.59;
        double max = 0.0;
        try {
            // Each field is parsed on its own, so one bad entry does not discard the others.
            screensize = Integer.valueOf(screensize_field.getText()).intValue();
        } catch (NumberFormatException ex) {
            screensize_field.setText(""+screensize);
        }
        try {
            max = (new Double(max_field.getText())).doubleValue();
        } catch (NumberFormatException ex) {
            max_field.setText(""+max);
        }
        try {
            min = (new Double(min_field.getText())).doubleValue();
        } catch (NumberFormatException ex) {
            min_field.setText(""+min);
        }
        // Screen size is applied before the value range, and zoomableChanged() runs only after
        // both are set.
        zoomable.setScreenSize(screensize);
        zoomable.setValueRange(min,max);
        zoomableChanged();
    }
    
    protected void reset() {
        min_field.setText(TextUtil.format(zoomable.getMinVal()));
        max_field.setText(TextUtil.format(zoomable.getMaxVal()));
        screensize_field.setText(""+zoomable.getScreenSize());
    }
    
    /**
     *Notification that an item event happened.
     *@param evt an item event.
     */
    public void itemStateChanged(ItemEvent evt) {
        // Toggling Magnify or Reduce reapplies the three text fields through ok().
        this.ok();
    }
}
