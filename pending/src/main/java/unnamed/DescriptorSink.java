/*
 * Adds one write operation, taking a Factory and a collection of ServiceHolder values, to the
 * PackageFragmentProvider contract.
 */
package unnamed;

import java.util.Collection;

public interface DescriptorSink extends PackageFragmentProvider {
  void write(Factory factory, Collection<ServiceHolder> collection);
}
