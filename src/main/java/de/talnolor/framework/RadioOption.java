/*
 * Shows a radio button as a list item; options that share one Vector form a group. Each option
 * adds itself to the group on construction and is selected at once if its groupValue equals
 * selectedValue, or if it is the first in the group. Selecting sets this option's flag and calls
 * setValue with the groupValue on options with an equal groupValue. Every other option is
 * deselected, gets setValue(null), and has its button unchecked if the button already exists.
 */
package de.talnolor.framework;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.Vector;

import de.talnolor.android.ViewFactory;

/**
 * Stellt einen Radiobutton als Listelement dar
 */
public class RadioOption extends ListItemView implements View.OnClickListener
{
	private RadioButton radioButton = null;
	private String value;
	private String groupValue;
	private boolean selected = false;
	private Vector<RadioOption> group;

	public RadioOption(AppContext appContext, String value, String caption, String groupValue, String selectedValue, Vector<RadioOption> group)
	{
		super(appContext, value);
		
		setAction("NO_SELECT");
		this.value = value;
		setCaption(caption);
		
		this.groupValue = groupValue;
		
		// Register with parent
		this.group = group;
		// The option joins the group before updateSelection, so the loop includes it. A later
		// option matching selectedValue deselects the first option.
		this.group.addElement(this);

		// Select item?
		if(groupValue.equals(selectedValue) || group.size() == 1)
			updateSelection();
	}

	public RadioButton getRadioButton()
	{
		return this.radioButton;
	}

	@Override
	public LinearLayout createView(int viewId)
	{
		LinearLayout ll = new LinearLayout(appContext.getActivity());
		
		ll.setGravity(Gravity.CENTER_VERTICAL);
		ll.setId(viewId);
		
		// Farbe, usw
		if(getBackgroundResource() != 0)
			ll.setBackgroundResource(getBackgroundResource());

		// Button!
		this.radioButton = ViewFactory.createRadioButton(appContext.getActivity(), value);
		// The button may be created after selection changed, so its state comes from the selected
		// flag.
		this.radioButton.setChecked(selected);
		ll.addView(this.radioButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		addContent(ll);
		addDecorations(ll);
		
		return ll;
	}

	private void updateSelection()
	{
		this.selected = true;
		
		for(int i = 0; i < this.group.size(); i++)
		{
			RadioOption item = this.group.get(i);
			
			// Matching uses groupValue rather than identity, so options with equal values are all
			// treated as selected.
			if(!item.groupValue.equals(this.groupValue))
			{
				item.selected = false;

				// Update der Properties!!!
				item.setValue(null);

				// The button is null until createView has run.
				if(item.getRadioButton() != null)
				item.getRadioButton().setChecked(false);
			}
			else
			{
				// Update der Properties!!!
				item.setValue(item.groupValue);
			}
		}
	}
	
	@Override
	public void bind(ItemContainer viewHolder)
	{
		super.bind(viewHolder);
		
		// bind needs createView to have run first, because radioButton is dereferenced here.
		this.radioButton.setOnClickListener(this);
		this.radioButton.setEnabled(!viewHolder.isReadOnly());
	}

	@Override
	public void onClick(View view)
	{
		updateSelection();
	}
	
	@Override
	public boolean isVisible()
	{
		return true;
	}
}
