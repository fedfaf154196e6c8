/*
 * Plain holder of one or two DifficultyLevel values, an index array, a weight array and a count,
 * all public and set through one of three constructors that keep the given arrays by reference.
 */
package unnamed;

public class IndexedMeshData {
    public int count;
    public int[] indices;
    public int[] weights;
    public DifficultyLevel first;
    public DifficultyLevel second;
    
    public IndexedMeshData(DifficultyLevel first, DifficultyLevel second, int weightCount, int[] indices, int[] weights) {
        this.first = first;
        this.second = second;
        this.count = weightCount;
        this.indices = indices;
        this.weights = weights;
    }
    
    /**
     * Leaves count at 0; only the five-argument form sets it.
     */
    public IndexedMeshData(DifficultyLevel first, DifficultyLevel second, int[] indices, int[] weights) {
        this.first = first;
        this.second = second;
        this.indices = indices;
        this.weights = weights;
    }
    
    /**
     * Leaves second null as well as count 0.
     */
    public IndexedMeshData(DifficultyLevel first, int[] indices, int[] weights) {
        this.first = first;
        this.indices = indices;
        this.weights = weights;
    }
}
