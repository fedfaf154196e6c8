package unnamed;

/**
 * Asks its resolvers in array order until one answers, then uses only that resolver for every
 * later key.
 */
public class CompositeResolver extends TextProcessor {

	public TextParser cached = null;
	public final TextParser[] resolvers;
	
	public CompositeResolver(TextParser[] values){
		resolvers = values;
	}
	
	@Override
	public EmptyMarker2 find(String key){
		TextParser current = cached;
		
		// Only the cached resolver is asked once one has matched
		if(current != null){
			EmptyMarker2 result = current.find(key);
			
			// Result
			if(result != null){
				return result;
			}
		}
		else{
			// Search all resolvers and remember the first one that matches
			for(TextParser resolver : resolvers){
				EmptyMarker2 result = resolver.find(key);
				
				// Result
				if(result != null){
					// From here on a miss in this resolver returns null without trying the others.
					cached = resolver;
					return result;
				}
			}
		}
		
		// Nothing found
		return null;
	}
	
}
