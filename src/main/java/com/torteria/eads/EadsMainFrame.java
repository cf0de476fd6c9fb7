/*
 * Builds and runs a Swing configurator window in which the user picks a seat colour, a trim finish
 * and a carpet, previews the choice on a RenderLabel and exports it to a PDF. The constructor
 * loads the preview images, places the tab buttons, three BottomMenu strips, the OK button and the
 * render on a background label with absolute SpringLayout offsets. Mouse releases on the tab
 * buttons switch which strip is shown through selectMenu and unselectAll. The public
 * selectItem(int, int) takes a menu type and item index, updates the menu's icons and the render,
 * and records the index. The OK button opens a save dialog, and saveToPdf turns the three recorded
 * indices into names for EstimateToPdf.
 */
package com.torteria.eads;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;

public class EadsMainFrame extends JFrame implements MouseListener {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each pair of icons below gives a button's selected and unselected look; the selectItem and
	 * menu code swaps between the two of a pair so that exactly one label in a group shows its
	 * selected form.
	 */
	private static final Icon OK_BUTTON_ENABLED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/okbutton_enabled.jpg"));
	private static final Icon OK_BUTTON_CLICKED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/okbutton_clicked.jpg"));
	
	private static final Icon WOODTRIM_SELECTED   = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/woodtrim_selected.jpg"));
	private static final Icon WOODTRIM_UNSELECTED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/woodtrim_unselected.jpg"));
	
	private static final Icon WOODTRIM_CARBON_SELECTED  	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/woodtrim_carbon_selected.jpg"));
	private static final Icon WOODTRIM_CARBON_UNSELECTED 	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/woodtrim_carbon_unselected.jpg"));
	private static final Icon WOODTRIM_TECK_SELECTED   		= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/woodtrim_teck_selected.jpg"));
	private static final Icon WOODTRIM_TECK_UNSELECTED 		= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/woodtrim_teck_unselected.jpg"));
	
	private static final Icon CARPET_SELECTED   = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_selected.jpg"));
	private static final Icon CARPET_UNSELECTED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_unselected.jpg"));
	
	private static final Icon CARPET_MOTIF_SELECTED   		= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_motif_selected.jpg"));
	private static final Icon CARPET_MOTIF_UNSELECTED 		= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_motif_unselected.jpg"));
	private static final Icon CARPET_GREY_SELECTED   		= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_grey_selected.jpg"));
	private static final Icon CARPET_GREY_UNSELECTED 		= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_grey_unselected.jpg"));
	private static final Icon CARPET_CADETBLUE_SELECTED   	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_cadetblue_selected.jpg"));
	private static final Icon CARPET_CADETBLUE_UNSELECTED 	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/carpet_cadetblue_unselected.jpg"));
	
	
	private static final Icon SEAT_SELECTED   = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_selected.jpg"));
	private static final Icon SEAT_UNSELECTED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_unselected.jpg"));
	
	private static final Icon SEAT_BROWN_SELECTED   = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_brown_selected.jpg"));
	private static final Icon SEAT_BROWN_UNSELECTED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_brown_unselected.jpg"));
	private static final Icon SEAT_BLUE_SELECTED    = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_blue_selected.jpg"));
	private static final Icon SEAT_BLUE_UNSELECTED  = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_blue_unselected.jpg"));
	private static final Icon SEAT_BLACK_SELECTED   = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_black_selected.jpg"));
	private static final Icon SEAT_BLACK_UNSELECTED = new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_black_unselected.jpg"));
	private static final Icon SEAT_RED_SELECTED 	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_red_selected.jpg"));
	private static final Icon SEAT_RED_UNSELECTED 	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_red_unselected.jpg"));
	private static final Icon SEAT_WHITE_SELECTED	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_white_selected.jpg"));
	private static final Icon SEAT_WHITE_UNSELECTED	= new ImageIcon(EadsMainFrame.class.getClassLoader().getResource("data/texture/seat_white_unselected.jpg"));
	
	/**
	 * Preview images for the render, filled in the constructor rather than at class load; the ones
	 * declared final are never assigned and stay null, so the index that maps to them passes null
	 * to the render.
	 */
	private static BufferedImage SEAT_WHITE = null;
	private static BufferedImage SEAT_BLACK = null;
	private static BufferedImage SEAT_BLUE = null;
	private static BufferedImage SEAT_RED = null;
	private static final BufferedImage SEAT_BROWN = null;
	
	private static BufferedImage GROUND03 = null;
	private static BufferedImage GROUND02 = null;
	private static final BufferedImage GROUND01 = null;
	
	private static BufferedImage WOODTRIM02 = null;
	private static final BufferedImage WOODTRIM01 = null;
	
	
	/**
	 * Target of the PDF export, set from the save dialog in mouseReleased and reset to null by
	 * saveToPdf after each export.
	 */
	private File savedFile;
	
	private static final String PDF_EXTENSION = ".pdf";
	
	private JPanel mainPanel;
	
	private JLabel mainLabel;
	
	private JLabel seatButton;
	private JLabel woodtrimButton;
	private JLabel carpetButton;
	private JLabel okButton; 
	
	private BottomMenu seatMenu;
	private BottomMenu woodtrimMenu;
	private BottomMenu carpetMenu;
	
	private RenderLabel render;
	
	/**
	 * Index of the visible menu strip: 0 seat, 1 trim, 2 carpet, matching the type number given to
	 * each BottomMenu and the cases in selectItem.
	 */
	private int selectedMenu;
	
	/**
	 * Indices of the current choice in each menu, in the order labels were added to it; saveToPdf
	 * maps them to the names written into the estimate.
	 */
	private int selectedSeat;
	private int selectedWoodTrim;
	private int selectedCarpet;
	
	public EadsMainFrame(){
		super("Torteria - Configurator Demo");
		
		try {
			// Each read is wrapped on its own so that one failed image only prints a stack trace
			// and leaves its field null while the other images and the window still load.
			SEAT_WHITE = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/white_seats.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			SEAT_BLACK = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/black_seats.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			SEAT_BLUE = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/blue_seats.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			SEAT_RED = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/red_seats.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		try {
			GROUND03 = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/carpet_blue.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			GROUND02 = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/carpet_grey.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		try {
			WOODTRIM02 = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/render/longeron_black.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// All choices start at index 0, which is why the constructor gives the first label of each
		// menu and the seat tab their selected icons; selectItem redraws only when the index
		// changes.
		selectedMenu = 0;
		selectedSeat = 0;
		selectedWoodTrim = 0;
		selectedCarpet = 0;
		
		// The background label fills this panel from its top-left corner and itself uses a
		// SpringLayout, so every control below is placed by fixed pixel offsets from the
		// background's top-left corner.
		mainPanel = new JPanel( new SpringLayout());
		mainPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		
		JPanel center = new JPanel(new GridBagLayout());
			
		URL url = getClass().getClassLoader().getResource("data/texture/background.jpg");
		mainLabel = new JLabel( new ImageIcon(url));
		mainLabel.setLayout(new SpringLayout());
		mainPanel.add(mainLabel);
		
		((SpringLayout) mainPanel.getLayout()).putConstraint( SpringLayout.NORTH, mainLabel, 0,  
				SpringLayout.NORTH, mainPanel);
		((SpringLayout) mainPanel.getLayout()).putConstraint( SpringLayout.WEST, mainLabel, 0,  
				SpringLayout.WEST, mainPanel);
		
		seatButton = new JLabel(SEAT_SELECTED);
		mainLabel.add(seatButton);
		seatButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		seatButton.addMouseListener(this);
		
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, seatButton, 270,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, seatButton, 681,  
				SpringLayout.WEST, mainLabel);
		
		woodtrimButton = new JLabel(WOODTRIM_UNSELECTED);
		mainLabel.add(woodtrimButton);
		woodtrimButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		woodtrimButton.addMouseListener(this);
		
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, woodtrimButton, 326,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, woodtrimButton, 681,  
				SpringLayout.WEST, mainLabel);
		
		carpetButton = new JLabel(CARPET_UNSELECTED);
		mainLabel.add(carpetButton);
		carpetButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		carpetButton.addMouseListener(this);
		
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, carpetButton, 382,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, carpetButton, 681,  
				SpringLayout.WEST, mainLabel);
		

		// The number passed with this frame is the menu type that selectItem(int, int) switches
		// on: 0 for seats here, 1 for trim and 2 for carpet.
		seatMenu = new BottomMenu(this, 0);
		mainLabel.add(seatMenu);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, seatMenu, 527,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, seatMenu, 22,  
				SpringLayout.WEST, mainLabel);
		
		// The order of addJLabel calls fixes the indices used by getLabelList().get(i) and by
		// saveToPdf: 0 brown, 1 blue, 2 white, 3 red, 4 black.
		JLabel seat_brown = new JLabel(SEAT_BROWN_SELECTED);
		seatMenu.addJLabel(seat_brown);
		JLabel seat_blue = new JLabel(SEAT_BLUE_UNSELECTED);
		seatMenu.addJLabel(seat_blue);
		JLabel seat_white = new JLabel(SEAT_WHITE_UNSELECTED);
		seatMenu.addJLabel(seat_white);
		JLabel seat_red = new JLabel(SEAT_RED_UNSELECTED);
		seatMenu.addJLabel(seat_red);
		JLabel seat_black = new JLabel(SEAT_BLACK_UNSELECTED);
		seatMenu.addJLabel(seat_black);
		
		
		woodtrimMenu = new BottomMenu(this, 1);
		mainLabel.add(woodtrimMenu);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, woodtrimMenu, 527,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, woodtrimMenu, 22,  
				SpringLayout.WEST, mainLabel);
		
		// Trim indices: 0 teck, 1 carbon.
		JLabel woodtrim_teck 	= new JLabel(WOODTRIM_TECK_SELECTED);
		woodtrimMenu.addJLabel(woodtrim_teck);
		JLabel woodtrim_carbon 	= new JLabel(WOODTRIM_CARBON_UNSELECTED);
		woodtrimMenu.addJLabel(woodtrim_carbon);
		
		carpetMenu = new BottomMenu(this, 2);
		mainLabel.add(carpetMenu);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, carpetMenu, 527,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, carpetMenu, 22,  
				SpringLayout.WEST, mainLabel);
		
		// Carpet indices: 0 motif, 1 grey, 2 cadet blue.
		JLabel carpet_motif 	= new JLabel(CARPET_MOTIF_SELECTED);
		carpetMenu.addJLabel(carpet_motif);
		JLabel carpet_grey 	= new JLabel(CARPET_GREY_UNSELECTED);
		carpetMenu.addJLabel(carpet_grey);
		JLabel carpet_blue 	= new JLabel(CARPET_CADETBLUE_UNSELECTED);
		carpetMenu.addJLabel(carpet_blue);
		
		okButton = new JLabel(OK_BUTTON_ENABLED);
		mainLabel.add(okButton);
		// Only this frame listens to the OK button; mousePressed shows the clicked icon and
		// mouseReleased runs the export and restores the enabled icon.
		okButton.addMouseListener(this);
		
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, okButton, 557,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, okButton, 677,  
				SpringLayout.WEST, mainLabel);
		
		// The render starts from a fixed default image and is then changed through its setSeat,
		// setWoodtrim and setCarpet calls in selectItem.
		render = new RenderLabel( new ImageIcon(getClass().getClassLoader().getResource("data/texture/render/default.png")));
		mainLabel.add(render);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.NORTH, render, 37,  
				SpringLayout.NORTH, mainLabel);
		((SpringLayout) mainLabel.getLayout()).putConstraint( SpringLayout.WEST, render, 21,  
				SpringLayout.WEST, mainLabel);
		
		URL urlLogo = getClass().getClassLoader().getResource("data/icon/torteria_icon32.png");
		Image icon = Toolkit.getDefaultToolkit().getImage(urlLogo);
		setIconImage(icon);
		
		setLayout(new BorderLayout());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		setMinimumSize(new Dimension(810, 630));
		setResizable(true);
		
		center.setBackground(new Color(255, 255, 255));
		// The ipadx and ipady of 800 and 600 pad the main panel's own size inside the
		// GridBagLayout, so it keeps about the background's size and stays centred on the white
		// panel when the frame is resized.
		center.add(mainPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 800, 600));

		add(center);
		// Passing null centres the frame on the screen; the frame is made visible only after every
		// component has been added.
		setLocationRelativeTo(null);
		setVisible(true);
		toFront();
	}
	
	public static void main(String[] args) {
		try {           
			// The system look and feel must be set before any component is created to take effect;
			// any failure is only printed and the default look stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch( ClassNotFoundException e ) {
			e.printStackTrace();
		} catch( InstantiationException e ) {
			e.printStackTrace();
		} catch( IllegalAccessException e ) {
			e.printStackTrace();
		} catch( UnsupportedLookAndFeelException e ) {
			e.printStackTrace();
		}
		
		// Turns off the bold font default of the Metal look and feel, which matters only when the
		// system look and feel could not be applied.
		UIManager.put("swing.boldMetal", Boolean.FALSE);
		// The command-line arguments are handed to UrlManager before the frame is built.
		UrlManager.getInstance().configure(args);
		new EadsMainFrame();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Only the OK button reacts to a press, by showing its clicked icon; all other actions wait
	 * for the release.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		if(e.getSource() == okButton){
			okButton.setIcon(OK_BUTTON_CLICKED);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Each tab only calls selectMenu when it is not already the open menu, so clicking the
		// open tab does nothing.
		if(e.getSource() == seatButton){
			if(selectedMenu!=0)
				selectMenu((JLabel)e.getSource());
		}
		else if(e.getSource() == woodtrimButton){
			if(selectedMenu!=1)
				selectMenu((JLabel)e.getSource());
		}
		else if(e.getSource() == carpetButton){
			if(selectedMenu!=2)
				selectMenu((JLabel)e.getSource());
		}
		else if(e.getSource() == okButton){
			
			// showSaveDialog is modal, so the OK button keeps its clicked icon until the dialog
			// closes and the export, if any, has finished.
			final JFileChooser chooser = new JFileChooser();
			final FileNameExtensionFilter pdfFilter = new FileNameExtensionFilter("Fichier .pdf", "pdf");
			chooser.setFileFilter(pdfFilter);
			// With the accept-all filter turned off, the PDF filter is the only one offered in the
			// dialog.
			chooser.setAcceptAllFileFilterUsed(false);
			int returnVal = chooser.showSaveDialog(this);
			
			savedFile = chooser.getSelectedFile();
			
			// The name is extended only on an approved save: "quote" has 5 characters, more than
			// the 4 of ".pdf", and lacks the suffix, so it becomes "quote.pdf"; a name of 4
			// characters or fewer such as ".pdf" or "pdf" always gets the suffix, giving
			// ".pdf.pdf" or "pdf.pdf".
			if(savedFile!=null){
				final String filename = savedFile.getName();
				if(returnVal == JFileChooser.APPROVE_OPTION && chooser.getFileFilter().equals(pdfFilter)) {
					if(filename.length()<=PDF_EXTENSION.length())
						savedFile = new File(savedFile.getAbsolutePath().concat(PDF_EXTENSION));
					else{
						if(!filename.endsWith(PDF_EXTENSION)){
							savedFile = new File(savedFile.getAbsolutePath().concat(PDF_EXTENSION));
						}
					}
					
					// The export uses the indices recorded by selectItem, not the icons shown.
					saveToPdf(selectedSeat, selectedWoodTrim, selectedCarpet);
				}
			}
			okButton.setIcon(OK_BUTTON_ENABLED);
		}
	}
	/**
	 * Clears every tab and strip first, then marks the clicked tab and shows its strip, so at most
	 * one strip stays visible; a source that is none of the tabs leaves all of them cleared.
	 */
	private void selectMenu(JLabel source) {
		unselectAll();
		if(source == seatButton){
			selectedMenu = 0;
			seatButton.setIcon(SEAT_SELECTED);
			seatMenu.setVisible(true);
		}
		else if(source == woodtrimButton){
			selectedMenu = 1;
			woodtrimButton.setIcon(WOODTRIM_SELECTED);
			woodtrimMenu.setVisible(true);
		}
		else if(source == carpetButton){
			selectedMenu = 2;
			carpetButton.setIcon(CARPET_SELECTED);			
			carpetMenu.setVisible(true);
		}
	}
	
	private void unselectAll(){
		seatButton.setIcon(SEAT_UNSELECTED);
		woodtrimButton.setIcon(WOODTRIM_UNSELECTED);
		carpetButton.setIcon(CARPET_UNSELECTED);

		seatMenu.setVisible(false);
		carpetMenu.setVisible(false);
		woodtrimMenu.setVisible(false);
	}
	
	/**
	 * Entry point for item clicks, keyed by menu type 0, 1 or 2; the index is recorded even when
	 * it equals the current one, but the icons and render are only redrawn when it differs. An
	 * unknown type changes nothing, and an IOException from the redraw is printed and swallowed.
	 */
	public void selectItem(int type, int index){
		try {
			switch(type){
			case 0:
				if(selectedSeat!=index)
					selectItem(seatMenu, index);
				selectedSeat = index;
				break;
			case 1:
				if(selectedWoodTrim!=index)
					selectItem(woodtrimMenu, index);
				selectedWoodTrim = index;
				break;
			case 2:
				if(selectedCarpet!=index)
					selectItem(carpetMenu, index);
				selectedCarpet = index;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets every label in the given menu to its unselected icon, then marks the label at the
	 * index and hands the matching preview image to the render; an index outside the menu's cases
	 * leaves all labels unselected and the render image as it was. The labels are looked up by
	 * position, so the menu must hold at least as many labels as the resets address, or get
	 * throws.
	 */
	public void selectItem(BottomMenu bottomMenu, int index) throws IOException{
		if(bottomMenu == seatMenu){
			 seatMenu.getLabelList().get(0).setIcon(SEAT_BROWN_UNSELECTED);
			 seatMenu.getLabelList().get(1).setIcon(SEAT_BLUE_UNSELECTED);
			 seatMenu.getLabelList().get(2).setIcon(SEAT_WHITE_UNSELECTED);
			 seatMenu.getLabelList().get(3).setIcon(SEAT_RED_UNSELECTED);
			 seatMenu.getLabelList().get(4).setIcon(SEAT_BLACK_UNSELECTED);
			 
			 switch(index){
			 case 0:
				 seatMenu.getLabelList().get(0).setIcon(SEAT_BROWN_SELECTED);
				 render.setSeat(SEAT_BROWN);
				 break;
			 case 1:
				 seatMenu.getLabelList().get(1).setIcon(SEAT_BLUE_SELECTED);
				 render.setSeat(SEAT_BLUE);
				 break;
			 case 2:
				 seatMenu.getLabelList().get(2).setIcon(SEAT_WHITE_SELECTED);
				 render.setSeat(SEAT_WHITE);
				 break;
			 case 3:
				 seatMenu.getLabelList().get(3).setIcon(SEAT_RED_SELECTED);
				 render.setSeat(SEAT_RED);
				 break;
			 case 4:
				 seatMenu.getLabelList().get(4).setIcon(SEAT_BLACK_SELECTED);
				 render.setSeat(SEAT_BLACK);
				 break;
			 }
		}
		else if(bottomMenu == woodtrimMenu){
			 woodtrimMenu.getLabelList().get(0).setIcon(WOODTRIM_TECK_UNSELECTED);
			 woodtrimMenu.getLabelList().get(1).setIcon(WOODTRIM_CARBON_UNSELECTED);
			 
			 switch(index){
			 case 0:
				 woodtrimMenu.getLabelList().get(0).setIcon(WOODTRIM_TECK_SELECTED);
				 render.setWoodtrim(WOODTRIM01);
				 break;
			 case 1:
				 woodtrimMenu.getLabelList().get(1).setIcon(WOODTRIM_CARBON_SELECTED);
				 render.setWoodtrim(WOODTRIM02);
				 break;
			 }
		}
		else if(bottomMenu == carpetMenu){
			 carpetMenu.getLabelList().get(0).setIcon(CARPET_MOTIF_UNSELECTED);
			 carpetMenu.getLabelList().get(1).setIcon(CARPET_GREY_UNSELECTED);
			 carpetMenu.getLabelList().get(2).setIcon(CARPET_CADETBLUE_UNSELECTED);
			 
			 switch(index){
			 case 0:
				 carpetMenu.getLabelList().get(0).setIcon(CARPET_MOTIF_SELECTED);
				 render.setCarpet(GROUND01);
				 break;
			 case 1:
				 carpetMenu.getLabelList().get(1).setIcon(CARPET_GREY_SELECTED);
				 render.setCarpet(GROUND02);
				 break;
			 case 2:
				 carpetMenu.getLabelList().get(2).setIcon(CARPET_CADETBLUE_SELECTED);
				 render.setCarpet(GROUND03);
				 break;
			 }
		}
		// Repainting once at the end shows whichever layer changed, and also runs when no case
		// matched.
		render.repaint();
	}
	
	public RenderLabel getRender(){
		return render;
	}
	
	/**
	 * Turns the three indices into names in the order seat, trim, carpet; for example 3, 1, 2
	 * gives red, carbon, cadet blue. An index with no case adds no name, so the list can hold
	 * fewer than three entries. savedFile must be set before this is called.
	 */
	private void saveToPdf(int seat, int woodtrim, int carpet){
		ArrayList<String> choice = new ArrayList<String>();
		
		switch(seat){
		case 0:
			choice.add("brown");
			break;
		case 1:
			choice.add("blue");
			break;
		case 2:
			choice.add("white");
			break;
		case 3:
			choice.add("red");
			break;
		case 4:
			choice.add("black");
			break;
		}	
		switch(woodtrim){
		case 0:
			choice.add("teck");
			break;
		case 1:
			choice.add("carbon");
			break;
		}
		switch(carpet){
		case 0:
			choice.add("motif");
			break;
		case 1:
			choice.add("grey");
			break;
		case 2:
			choice.add("cadet blue");
			break;
		}
		// The confirmation is shown after EstimateToPdf is constructed with the path and names,
		// and savedFile is then cleared so the next export needs a new choice from the dialog.
		new EstimateToPdf(this, savedFile.getAbsolutePath(), choice);
		JOptionPane.showMessageDialog(this, "Votre fichier a été généré");
		savedFile = null;
	}
}
