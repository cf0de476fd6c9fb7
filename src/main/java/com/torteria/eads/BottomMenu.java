/*
 * A transparent 638x62 panel that lays out clickable labels in one row, each 7 pixels below the
 * top and 9 pixels right of the one before. Releasing the mouse on a label calls the owning
 * frame's selectItem with this menu's type and that label's position.
 */
package com.torteria.eads;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

public class BottomMenu extends JPanel implements MouseListener{
	
	private static final long serialVersionUID = 1L;
	private ArrayList<JLabel> labelList;
	private SpringLayout layout;
	private EadsMainFrame ancestor;
	/**
	 * Passed unchanged as the first argument of every selectItem call.
	 */
	private int type;
	
	public BottomMenu(EadsMainFrame ancestor, int type){
		super();
		this.ancestor = ancestor;
		this.type = type;
		Dimension dimension = new Dimension(638,62);
		this.setMinimumSize(dimension);
		this.setPreferredSize(dimension);
		this.setOpaque(false);
		
		layout = new SpringLayout();
		this.setLayout(layout);
		labelList = new ArrayList<JLabel>();
	}

	public void addJLabel(JLabel jlabel){
		layout.putConstraint(SpringLayout.NORTH, jlabel, 7, SpringLayout.NORTH, this);
		// The first label anchors to the panel's west edge. Each later one chains off the last
		// label added, so labels appear in the order they are added.
		if(labelList.size()==0)
			layout.putConstraint(SpringLayout.WEST, jlabel, 9, SpringLayout.WEST, this);
		else{
			JLabel lastJLabel = labelList.get(labelList.size()-1);
			layout.putConstraint(SpringLayout.WEST, jlabel, 9, SpringLayout.EAST, lastJLabel);
		}
		// The label is appended only after its constraints are set, so the last element read above
		// is still the previous label.
		labelList.add(jlabel);
		jlabel.addMouseListener(this);
		jlabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.add(jlabel);
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {
		for(JLabel jl:labelList){
			// The source is matched by identity. indexOf gives the label's order of addition, so
			// the second label added reports index 1.
			if(e.getSource()==jl){
				ancestor.selectItem(type, labelList.indexOf(jl));
			}
		}
	}

	public ArrayList<JLabel> getLabelList() {
		return labelList;
	}
}
