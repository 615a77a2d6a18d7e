/*
 * Draws a black rectangle outline on a white panel and moves its top-left corner to each mouse
 * click. The four-element array holds x, y, width and height, and clicks write into that same
 * array before repainting.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Graph extends JPanel implements MouseListener{
	private int [] dimensions; 
	
	public Graph (int [] dimensions) {
		// The array is kept by reference, so main's array also changes on each click.
		this.dimensions = dimensions; 
		addMouseListener (this); 
	}
	
	public void paintComponent (Graphics g) {
		super.setBackground (Color.white); 
		super.paintComponent(g);
		g.setColor(Color.black);
		// Indexes 2 and 3 are width and height, so {10,10,100,20} spans x 10 to 110 and y 10 to
		// 30.
		g.drawRect(dimensions[0], dimensions[1], dimensions[2], dimensions[3]);
	} 
	
	public void mouseClicked(MouseEvent event) {
		// Only the corner moves; width and height stay as given.
		dimensions[0] = event.getX(); 
		dimensions[1] = event.getY();  
		System.out.println ("x " + dimensions[0] + ", " + "y " + dimensions[1]); 
		repaint(); 
	}

	public void mouseEntered (MouseEvent event) {

	}

	public void mouseExited (MouseEvent event) {

	}

	public void mousePressed (MouseEvent event) {

	}

	public void mouseReleased (MouseEvent event) {

	}

	public static void main (String [] args) {
		JFrame window = new JFrame ("Graph Example");
		Container pane = window.getContentPane(); 
		pane.setPreferredSize (new Dimension (500,300)); 
		
		
		int [] dimensions = {
			10,10,100,20
		}; 
		
		Graph g = new Graph (dimensions);
		pane.add (g); 
		
		window.pack(); 
		window.setLocation (200,200);
		window.setDefaultCloseOperation (WindowConstants.EXIT_ON_CLOSE);
		window.setVisible (true);
	}
}
