import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

public class AStar {
	
	/**
	 * Orders by f, then by the natural order of Etat, so two distinct states with the same f both
	 * stay in the set instead of one replacing the other.
	 */
	static class FComparator implements Comparator<Etat>
	{
		public int compare(Etat e1, Etat e2)
		{
			// Le TreeSet contient tous les Etats non-visités classés par valeur f.
			// Attention: un TreeSet ignore n'insere pas deux noeuds équivalents...
			// et "equals" équivaut à "compare-to==0". On ne veut pas que deux états
			// ayant le même coût f ne soient considérés équivalents... on cherche donc
			// un ordre total.

			if (e1.f<e2.f) return -1;
			if (e1.f>e2.f) return 1;
			return e1.compareTo(e2);
		}
	}
	
	public static List<String> genererPlan (Etat etatInitial, But but, Heuristique heuristique)
	{
		 // On crée des ensembles pour les états ouverts (visités, non-visités, et visités).
		TreeSet<Etat> open = new TreeSet<Etat>(new FComparator());
		// Holds the same states as open, but ordered by the natural order of Etat, so an
		// equivalent state can be found whatever its f.
		TreeSet<Etat> checkOpen = new TreeSet<Etat>();
		TreeSet<Etat> closed = new TreeSet<Etat>();
		
		// On crée une solution vide
		LinkedList<String> plan = new LinkedList<String>();
		
		etatInitial.g = 0;
		etatInitial.h = heuristique.estimerCoutRestant(etatInitial, but);
		etatInitial.f = etatInitial.g + etatInitial.h;
				
		//on met l'état initial dans l'ensemble Open
		open.add(etatInitial);
		
		while (!open.isEmpty()) {
			// The state with the lowest f; on equal f, the natural order of Etat decides.
			Etat n1 = open.first();
			if (but.butEstStatisfait(n1)) {
				//on construit la solution en remontant jusqu'à la racine
				while (n1 != null) {
					// Only the initial state has no action; it is skipped so the plan holds
					// actions only.
					if (n1.actionFromParent != null) {
						plan.addFirst(n1.actionFromParent);
					}
					n1 = n1.parent;
				}
				// The plan is empty both when the initial state already meets the goal and, below,
				// when open runs out.
				return plan;
			}
			open.remove(n1);
			checkOpen.remove(n1);
			//n1 est toujours la solution la plus prometteuse
			closed.add(n1);
			for (Successeur s : n1.genererSuccesseurs()) {
				Etat n2 = s.etat;
				//Calculer le coût de n2 en passant à travers n1
				n2.g = n1.g + s.cout;
				n2.parent = n1; 
				n2.actionFromParent = s.action;
				n2.h = heuristique.estimerCoutRestant(n2, but);
				n2.f = n2.g + n2.h;

				if (closed.contains(n2))
					continue;
				boolean ajouteraopen = true;
				// Since contains is true, tailSet(n2).first() is the element that compares equal
				// to n2.
				if (checkOpen.contains(n2)) {
					//Retourner un noeud "équivalent" à n2 s'il en exite un dans open
					Etat n3 = checkOpen.tailSet(n2).first();
					//Comparer le coût de n2 avec le coût de n3
					if (n2.g < n3.g) {
						// A strictly lower g replaces the old entry; on a tie the old entry is
						// kept. Both sets are updated so they stay in step.
						open.remove(n3);
						checkOpen.remove(n3);
					} else
						ajouteraopen = false;
				}
				if (ajouteraopen) {
					open.add(n2);
					checkOpen.add(n2);
				}
			}
		}
		return plan;
	}

}
