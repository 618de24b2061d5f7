/*
 * Reflective field copier: cpoyObjAttr walks the chosen source class chain, finds each same-named
 * field in the destination's chain with findField, and sets it, skipping statics, finals and type
 * mismatches.
 */
package com.lorvador.bemyteacher.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 对象属性复制：把源对象的属性值复制到目标对象的同名属性
 */
public class BeanCopier {

	/**
	 * 复制同名属性
	 * 
	 * @param src
	 *            源对象
	 * @param dest
	 *            目标对象
	 * @param clazz
	 *            要复制其属性的类（含父类）；源对象不是该类的实例时（如传 BeanCopier.class），
	 *            复制源对象自身类的全部属性
	 */
	public static void cpoyObjAttr(Object src, Object dest, Class<?> clazz) throws Exception {
		if (src == null || dest == null) {
			return;
		}
		// Passing a superclass of src's class copies only the fields declared from that superclass
		// upward; subclass fields are skipped.
		Class<?> type = (clazz != null && clazz.isInstance(src)) ? clazz : src.getClass();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers)) {
					continue;
				}
				Field target = findField(dest.getClass(), field.getName());
				if (target == null || Modifier.isStatic(target.getModifiers())
						|| Modifier.isFinal(target.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				target.setAccessible(true);
				try {
					// A null into a primitive field also throws IllegalArgumentException and is
					// skipped; a field redeclared in a superclass is copied after the subclass one
					// and overwrites it.
					target.set(dest, field.get(src));
				} catch (IllegalArgumentException e) {
					// 同名但类型不同的属性不复制
				}
			}
		}
	}

	private static Field findField(Class<?> c, String name) {
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
			}
		}
		return null;
	}
}
