/*
 * Declares what a callable description offers: flags for external, actual, inline, suspend and
 * tailrec, its kind, overridden descriptors, receiver parameters, value and type parameters, and a
 * return type in plain and OrNull forms, plus copy, substitute and getOriginal; five accessors
 * re-declare members inherited from Lookup or MemberDescriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends Lookup, MemberDescriptor {
  boolean isExternal();

  Collection<CallableDescriptor> getOverriddenDescriptors();

  boolean isActual();

  VersionRequirementProto getSource();

  ConstructorDescriptor getDispatchReceiverParameter();

  Config getReturnType();

  CallableDescriptor getOriginal();

  Config substitute(ScopeSource scopeSource);

  CallableDescriptor copy();

  @Override
  DeclarationContainer getModality();

  CallableKind getKind();

  @Override
  Criterion getVisibility();

  @Override
  Modality getOwner();

  boolean isInline();

  Collection<ConstructorDescriptor> getValueParameters();

  @Override
  ReceiverParameter getExtensionReceiverParameter();

  @Override
  List<AnnotationProto> getTypeParameters();

  boolean isSuspend();

  Config getReturnTypeOrNull();

  boolean isTailrec();

  Config getContextReceiverParameter();
}
