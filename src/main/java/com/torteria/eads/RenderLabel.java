/*
 * A label that paints its icon, then draws the seat, wood trim and carpet overlays at the origin
 * in that order, so later layers cover earlier ones, and finally a black border. The setters only
 * store a layer, and it shows on the next paint.
 */
package com.torteria.eads;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class RenderLabel extends JLabel {
	private static final long serialVersionUID = 1L;
	private BufferedImage seat;
	private BufferedImage woodtrim;
	private BufferedImage carpet;
	
	public RenderLabel(ImageIcon icon){
		super(icon);
	}
	
	public void paint(Graphics g){
		super.paint(g);
		if(seat != null){
			g.drawImage(seat,0,0,null);
		}
		if(woodtrim != null){
			g.drawImage(woodtrim,0,0,null);
		}
		if(carpet != null){
			g.drawImage(carpet,0,0,null);
		}
		g.setColor(Color.BLACK);
		// A width of 639 and a height of 479 outline pixels 0 to 639 and 0 to 479, which makes a
		// 640 by 480 frame.
		g.drawRect(0, 0, 639, 479);
	}

	public void setCarpet(BufferedImage carpet) {
		this.carpet = carpet;
	}

	public void setSeat(BufferedImage seat) {
		this.seat = seat;
	}

	public void setWoodtrim(BufferedImage woodtrim) {
		this.woodtrim = woodtrim;
	}
}
