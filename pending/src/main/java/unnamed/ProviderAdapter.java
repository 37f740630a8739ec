/*
 * Each get call builds a new SubcomponentBuilder as an inner instance of owner.
 */
package unnamed;

public class ProviderAdapter implements InstanceProvider<Object>
{

	public final AppComponent owner;

	public ProviderAdapter(AppComponent owner)
	{
		this.owner = owner;
	}

	@Override
	public Object get()
	{
		return owner.new SubcomponentBuilder(null);
	}

}
