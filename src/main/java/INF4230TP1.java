/**
 * Classe principale du TP.
 */
public class INF4230TP1 {

    /**
     * Empty: running this class only returns, without building a window or a plan.
     */
    public static void main(String[] args) {
        
    }
}
