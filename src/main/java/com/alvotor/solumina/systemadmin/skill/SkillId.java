/*
 * Wraps a single skill-category string as a value key. Its equality and hash depend only on that
 * string, so it can serve as a key in hash-based maps and sets.
 */
package com.alvotor.solumina.systemadmin.skill;

public class SkillId
{
   private String skillCategory ;

   /**
    * Creates an instance of Skill ID with given value.
    * 
    * @param skillCategory
    */
   public SkillId(String skillCategory)
   {
      this.skillCategory = skillCategory ;
   }
   
   /**
    * 
    * @return Skill category
    */
   public String getSkillCategory()
   {
      return skillCategory ;
   }

   /* (non-Javadoc)
 * @see java.lang.Object#hashCode()
 */
 public int hashCode()
   {
      final int prime = 31 ;
      int result = 1 ;
      // A null category hashes to 31 (31*1+0); otherwise the result is 31 plus the string's hash,
      // and int overflow wraps silently.
      result = prime
            * result
            + ((skillCategory == null) ? 0 : skillCategory.hashCode()) ;
      return result ;
   }

   /* (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true ;
      if (obj == null)
         return false ;
      // Requires an exact class match, so an instance of a subclass never equals a plain SkillId.
      if (getClass() != obj.getClass())
         return false ;
      SkillId other = (SkillId) obj ;
      // Two null categories count as equal, which matches hashCode giving null a fixed value.
      if (skillCategory == null)
      {
         if (other.skillCategory != null)
            return false ;
      }
      else if (!skillCategory.equals(other.skillCategory))
         return false ;
      return true ;
   }
}
