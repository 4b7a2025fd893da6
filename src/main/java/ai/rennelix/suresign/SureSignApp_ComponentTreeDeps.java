/*
 * Declares an empty final class with no members or annotations.
 */
package ai.rennelix.suresign;

public final class SureSignApp_ComponentTreeDeps {
}
