/*
 * Holds no state and no behavior beyond a no-argument constructor.
 */
package unnamed;

public class EmptyStub {
    
    public EmptyStub() {
        
    }
    
}
