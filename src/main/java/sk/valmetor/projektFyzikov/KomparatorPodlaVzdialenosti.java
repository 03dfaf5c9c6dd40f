/*
 * Orders particles by their distance to a fixed point given at construction, nearest first, so
 * sorting puts the closest particle at the front.
 */
package sk.valmetor.projektFyzikov;

import java.util.Comparator;

public class KomparatorPodlaVzdialenosti implements Comparator<Castica>{

	private int x;
	private int y;
	
	public KomparatorPodlaVzdialenosti(int x,int y){
		this.x=x;
		this.y=y;
	}
	
	@Override
	public int compare(Castica o1, Castica o2) {
		if (o1.distanceTo(x, y)<o2.distanceTo(x, y)){
			return -1;
		}else if (o1.distanceTo(x, y)>o2.distanceTo(x, y)){
			return 1;
		}else { //o1.distanceTo == o2.distanceTo
			return 0;
		}
	}

}
