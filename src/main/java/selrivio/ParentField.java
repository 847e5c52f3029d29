package selrivio;

import java.util.Collection;

/**
 * A field that has children.
 */
public interface ParentField
{
  Collection getChildren();
}
